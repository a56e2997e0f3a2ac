/*
 * Logs the failure, waits 30000 ms times retryCount, capped at one hour (retry 3 waits 90000 ms),
 * then always returns true.
 */
package app.work

import androidx.work.Logger
import kotlinx.coroutines.delay

suspend fun UnfinishedWorkCheckJob(error: Throwable, retryCount: Long): Boolean {
    Logger.get().error(UnfinishedWorkConstants.tag, "Cannot check for unfinished work", error)
    val delayMillis = minOf(30000 * retryCount, UnfinishedWorkConstants.intervalMillis)
    delay(delayMillis)
    return true
}
