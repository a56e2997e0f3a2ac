package app.work

import android.content.Context
import app.sqlite.OpenHelper
import app.sqlite.OpenHelperFactory
import app.sqlitecallback.OpenHelperCallback
import app.sqliteconfig.OpenHelperConfiguration
import app.sqlitehelper.NoBackupSQLiteOpenHelper

/**
 * An [OpenHelperFactory] whose open helpers keep the database in the `no_backup` directory.
 */
class NoBackupOpenHelperFactory(
    val context: Context
) : OpenHelperFactory {
    /**
     * Creates an instance of [NoBackupSQLiteOpenHelper].
     *
     * @param configuration The configuration to use while opening the database.
     * @return a [NoBackupSQLiteOpenHelper]
     */
    override fun create(configuration: OpenHelperConfiguration): OpenHelper {
        // An empty or missing database name is rejected, because the helper needs a real file name
        // to place in the no_backup directory.
        val context = context
        val callback = configuration.callback as OpenHelperCallback
        val name = configuration.name as String?
        if (name == null || name.isEmpty()) {
            throw IllegalArgumentException(
                "Must set a non-null database name to a configuration that uses the no backup directory."
            )
        }
        return NoBackupSQLiteOpenHelper(context, name, callback, true, true)
    }
}
