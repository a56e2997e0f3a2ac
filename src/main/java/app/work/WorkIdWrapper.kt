/*
 * Wraps a WorkGenerationalId; opcode 1 of DispatchRunnable passes one to Scheduler.stop.
 */
package app.work

import androidx.work.impl.model.WorkGenerationalId

class WorkIdWrapper(val id: WorkGenerationalId)
