/*
 * Receives the diet node's value from Firebase Realtime Database. Each child is filtered by key
 * and written to shared preferences through a fresh AdHelper editor. A cancelled read is only
 * logged.
 */
package diet

import android.app.Activity
import android.util.Log
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import storage.AdHelper

/**
 * Copies the signed-in user's saved diet state (users/<uid>/diet) into the local settings: the diet
 * the diet screen keeps (STANDARD_DIET) and the ticked shopping-list items (SHOPPING_OK_<n>).
 */
class DietListener(val value: Activity, val kind: Int) : ValueEventListener {
    override fun onCancelled(databaseError: DatabaseError) {
        Log.w(
            "HAHA",
            "loadUserDiet:onCancelled",
            RuntimeException("Firebase Database error: " + databaseError.message),
        )
    }

    // Children that are not one of the diet keys, or do not hold a boolean, are skipped.
    override fun onDataChange(snapshot: DataSnapshot) {
        val editor = AdHelper.getInstance(value).editor
        // Nothing is cleared before the loop, so keys missing from the snapshot keep their local
        // values.
        for (entry in snapshot.children) {
            val key = entry.key ?: continue
            val checked = entry.getValue(java.lang.Boolean::class.java) ?: continue
            if (key == "STANDARD_DIET" || key.startsWith("SHOPPING_OK_")) {
                editor.putBoolean(key, checked.booleanValue())
            }
        }
        // All puts are written in one synchronous commit after the loop, so any AdHelper reads the
        // whole set together.
        editor.commit()
    }
}
