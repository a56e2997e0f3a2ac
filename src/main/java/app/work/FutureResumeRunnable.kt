/*
 * Resumes a suspended coroutine with the outcome of a future. A cancelled future cancels the
 * continuation. A failure arrives as ExecutionException, and the continuation resumes with its
 * unwrapped cause. Otherwise it resumes with the value. Mode 0 reads the value through
 * WorkFutures.getUninterruptibly, and any other mode reads it through
 * ResolvableFuture.getUninterruptibly.
 */
package app.work

import app.concurrent.PendingFuture
import app.futures.ResolvableFuture
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.ExecutionException

class FutureResumeRunnable(
    val future: PendingFuture,
    val continuation: CancellableContinuation<Any?>,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                if (future.isCancelled) {
                    continuation.cancel(null)
                } else {
                    try {
                        continuation.resumeWith(Result.success(WorkFutures.getUninterruptibly(future)))
                    } catch (e: ExecutionException) {
                        val cause = e.cause!!
                        continuation.resumeWith(Result.failure(cause))
                    }
                }
            }
            else -> {
                if (future.isCancelled) {
                    continuation.cancel(null)
                } else {
                    try {
                        continuation.resumeWith(Result.success(ResolvableFuture.getUninterruptibly(future)))
                    } catch (e: ExecutionException) {
                        val cause = e.cause!!
                        continuation.resumeWith(Result.failure(cause))
                    }
                }
            }
        }
    }
}
