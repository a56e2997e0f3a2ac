package textinput.validation

import com.google.android.material.textfield.TextInputLayout
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each field means something different per constructor. Database instances hold a busy flag and a
 * lazy shared statement, while text-input instances hold error messages. Each method works with
 * only one of the two layouts.
 */
abstract class QueryValidator {
    /** The in-use flag of the shared statement, or the error shown for invalid input. */
    @JvmField
    var inUse: Serializable? = null

    /** The database, or the text input layout being validated. */
    @JvmField
    val target: Any

    /** The lazily compiled shared statement, or the error shown for empty input. */
    @JvmField
    var statement: Serializable? = null

    abstract fun createQuery(): String

    abstract fun validate(input: CharSequence?): Boolean

    constructor(db: RoomDatabase) {
        target = db
        inUse = AtomicBoolean(false)
        statement = lazy {
            createStatement()
        } as Serializable
    }

    constructor(
        textInputLayout: TextInputLayout,
        errorMessage: String
    ) {
        // statement stays null here, so isValid never takes the empty-input branch.
        inUse = errorMessage
        target = textInputLayout
    }

    @Suppress("UNCHECKED_CAST")
    open fun acquire(): SupportSQLiteStatement {
            (target as RoomDatabase).assertNotMainThread()
        // Only one caller at a time gets the shared statement. While it is held, others get a
        // freshly compiled one that release leaves alone.
        return if ((inUse as AtomicBoolean).compareAndSet(false, true)) {
            (statement as Lazy<SupportSQLiteStatement>).value
        } else {
            createStatement()
        }
    }

    open fun createStatement(): SupportSQLiteStatement {
        // The query text is requested each time, so the fallback statements in acquire compile the
        // same SQL.
        val query = createQuery()
        (target as RoomDatabase).assertNotMainThread()
        (target as RoomDatabase).assertNotSuspendingTransaction()
        return (target as RoomDatabase).openHelper.writableDatabase.compileStatement(query)
    }

    /**
     * Must be called when a statement is not needed anymore.
     *
     * @param statement The statement that is no longer used.
     */
    @Suppress("UNCHECKED_CAST")
    open fun release(statement: SupportSQLiteStatement) {
        // Compared by identity, so releasing a fallback statement leaves the shared one marked
        // busy.
        if (statement === (this.statement as Lazy<SupportSQLiteStatement>).value) {
            (inUse as AtomicBoolean).set(false)
        }
    }

    open fun isValid(input: CharSequence?) : Boolean {
        val emptyMessage = statement as String?
        if (emptyMessage != null && input.isNullOrEmpty()) {
            (target as TextInputLayout).error = statement as String?
            return false
        }
        // Valid input clears the error with an empty string, and invalid input shows the message
        // held in inUse.
        return if (validate(input)) {
            (target as TextInputLayout).error = ""
            true
        } else {
            (target as TextInputLayout).error = inUse as String?
            false
        }
    }
}
