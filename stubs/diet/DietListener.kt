// PLACEHOLDER (side branch only): later job J22.
package diet
import com.google.firebase.database.*
class DietListener(val activity: Any, val kind: Int) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {}
    override fun onCancelled(error: DatabaseError) {}
}
