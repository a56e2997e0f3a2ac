/*
 * Holds the log tag and a one-hour interval, 3600000 ms, that caps the retry delay.
 */
package app.work

import androidx.work.Logger
import java.util.concurrent.TimeUnit

object UnfinishedWorkConstants {
    val tag: String = Logger.tagWithPrefix("UnfinishedWorkListener")

    val intervalMillis = TimeUnit.HOURS.toMillis(1)
}
