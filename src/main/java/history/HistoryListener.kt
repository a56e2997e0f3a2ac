/*
 * Receives the history node from Firebase Realtime Database and passes each converted child to a
 * HistoryRepository, which queues the insert on the database executor. A cancelled read is only
 * logged.
 */
package history

import android.app.Activity
import android.util.Log
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.talnotec.karate.workout.model.HistoryItem

/**
 * Copies the signed-in user's saved workout history (users/<uid>/history) into the local history
 * database.
 */
class HistoryListener(val value: Activity) : ValueEventListener {
    override fun onCancelled(databaseError: DatabaseError) {
        Log.w(
            "HAHA",
            "loadUserHistory:onCancelled",
            RuntimeException("Firebase Database error: " + databaseError.message),
        )
    }

    // Every child holds one history item; children that do not convert to a HistoryItem are
    // skipped.
    override fun onDataChange(snapshot: DataSnapshot) {
        // A new repository per callback reuses the shared database instance, so no second database
        // is built.
        val repository = HistoryRepository(value.application)
        for (entry in snapshot.children) {
            val item = entry.getValue(HistoryItem::class.java)
            if (item != null) {
                // Each insert is queued separately and may run after onDataChange has returned.
                repository.insert(item)
            }
        }
    }
}
