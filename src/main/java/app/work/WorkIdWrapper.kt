package app.work

import app.core.WorkIdentity

/**
 * Wraps a work identity so it can be handed to Scheduler.stop.
 */
class WorkIdWrapper(val id: WorkIdentity)
