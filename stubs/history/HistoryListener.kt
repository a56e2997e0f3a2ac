// PLACEHOLDER (side branch only): later job J22.
package history
import com.google.firebase.database.*
class HistoryListener(val activity: Any) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {}
    override fun onCancelled(error: DatabaseError) {}
}
