/*
 * Performs one weight-record insert as a Runnable. run() casts its two untyped arguments, reaches
 * the repository's DAO and the Room database behind it, and wraps the insert in a transaction.
 */
package data

import app.database.ResultHandler
import com.talnotec.karate.workout.model.UserObject
import com.talnotec.karate.workout.utils.UserDatabase_Impl
import storage.UserRepository

/**
 * Stores one weight record ([argument], a UserObject) through the DAO of [target], a
 * UserRepository; run on UserDatabase.databaseExecutor.
 */
class InsertUserTask(val target: Any, val argument: Any) : Runnable {
    override fun run() {
        // A target or argument of the wrong type fails here with ClassCastException, before any
        // transaction starts.
        val item = argument as UserObject
        val objects = arrayOf(item)
        val wrapper = target as UserRepository
        val handler = wrapper.repository as ResultHandler
        val db = handler.database as UserDatabase_Impl
        // Inserts must not run on the main thread; the transaction is always ended in
        // finally, and is only committed when the insert completes without throwing.
        db.assertNotMainThread()
        db.beginTransaction()
        try {
            handler.insertAdapter.insert(objects)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
