package app.wrapper

import android.util.Log
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity

/**
 * Copies the signed-in user's saved program progress (users/<uid>/programs) into the local settings.
 */
class ProgramProgressListener(val value: FitnessActivity) : ValueEventListener {
    override fun onCancelled(databaseError: DatabaseError) {
        Log.w(
            "HAHA",
            "loadUserProgress:onCancelled",
            RuntimeException("Firebase Database error: " + databaseError.message),
        )
    }

    // Stores the progress value of every child entry, keyed by the entry's numeric key.
    override fun onDataChange(snapshot: DataSnapshot) {
        for (entry in snapshot.children) {
            val progress = entry.getValue(Integer.TYPE) as Int?
            val key = entry.key!!
            // The child key has to parse as an integer, or parseInt throws. This happens before
            // the null check on progress, so a non-numeric key fails even when there is no
            // progress value.
            val index = Integer.parseInt(key)
            // Children whose value cannot be converted to Int are skipped.
            if (progress != null) {
                value.myDB.updateProgress(index, progress)
            }
        }
    }
}
