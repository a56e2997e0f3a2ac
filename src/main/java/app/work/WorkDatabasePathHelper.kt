/*
 * Holds a log tag and the SQLite companion-file suffixes: journal, shared-memory and write-ahead
 * log.
 */
package app.work

import androidx.work.Logger

object WorkDatabasePathHelper {

    val tag: String = Logger.tagWithPrefix("WrkDbPathHelper")

    val sidecarSuffixes: Array<String> = arrayOf("-journal", "-shm", "-wal")

}
