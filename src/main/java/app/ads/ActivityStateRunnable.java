/*
 * Runs one lifecycle event for a Tracker: kind 0 handles a resume, and any other kind handles a
 * pause. A pause posts a PendingTask two seconds ahead and stores it in the shared Holder. A
 * resume inside that window removes the task, may reset session state, clears the pending and
 * last-open markers, may retry registration and records the age. Both paths first require
 * requireInitialized and checkMainThread to pass.
 */
package app.ads;

import tracking.AgeBinding;
import holders.Holder;

public final class ActivityStateRunnable implements Runnable {
    /**
     * Chooses the event: 0 is a resume, and every other value is a pause.
     */
    public final int kind;
    /**
     * Event time passed in by the caller, kept apart from the wall-clock time read inside run.
     */
    public final long timestamp;
    public final Tracker owner;

    public ActivityStateRunnable(Tracker owner, long timestamp, int n) {
        this.kind = n;
        this.timestamp = timestamp;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Tracker resumeTracker = this.owner;
                resumeTracker.requireInitialized();
                resumeTracker.checkMainThread();
                resumeTracker.getLogger().info.log("Activity resumed, time", this.timestamp);
                // With the resume-check flag on, state resets when settings are enabled or a pause
                // left pending set. Otherwise it resets when settings are enabled or lastOpen is
                // set. Both markers are read here, before the steps below clear them.
                if (((AppHost)resumeTracker.app).settings.getBoolean(null, Flags.RESUME_CHECK)
                        ? ((AppHost)resumeTracker.app).settings.isEnabled() || resumeTracker.pending
                        : ((AppHost)resumeTracker.app).settings.isEnabled()
                                || resumeTracker.getPrefs().lastOpen.isSet()) {
                    // A new session starts here, so the event time becomes both the start time and
                    // the resume time.
                    resumeTracker.state.timer.reset();
                    resumeTracker.state.counter.clear();
                    resumeTracker.state.lastStart = this.timestamp;
                    resumeTracker.state.lastResume = this.timestamp;
                }
                Holder holder = resumeTracker.holder;
                Tracker tracker = (Tracker)holder.owner;
                tracker.requireInitialized();
                // Removes the task the last pause posted, so a resume within its two-second delay
                // keeps it from running.
                if ((PendingTask)holder.task != null) {
                    tracker.handler.removeCallbacks((Runnable)holder.task);
                }
                // Cleared only after the check above has read it, together with pending just
                // below.
                tracker.getPrefs().lastOpen.set(false);
                tracker.requireInitialized();
                tracker.pending = false;
                if (((AppHost)tracker.app).settings.getBoolean(null, Flags.RETRY_REGISTER) && tracker.getRegistrar().enabled) {
                    tracker.getLogger().info.debug("Retrying trigger URI registration in foreground");
                    tracker.getRegistrar().retryRegistration();
                }
                // Records the current wall-clock time, not the event timestamp, and only while the
                // app is enabled.
                AgeBinding ageBinding = resumeTracker.age;
                ((Tracker)ageBinding.owner).requireInitialized();
                if (((AppHost)((Tracker)ageBinding.owner).app).isEnabled()) {
                    ((AppHost)((Tracker)ageBinding.owner).app).clock.getClass();
                    ageBinding.record(System.currentTimeMillis(), false);
                }
                return;
            }
            default: {
                Tracker pauseTracker = this.owner;
                pauseTracker.requireInitialized();
                pauseTracker.checkMainThread();
                pauseTracker.getLogger().info.log("Activity paused, time", this.timestamp);
                Holder holder = pauseTracker.holder;
                Tracker tracker = (Tracker)holder.owner;
                ((AppHost)tracker.app).clock.getClass();
                long now = System.currentTimeMillis();
                // Carries both the post time and the event time; it is stored in the holder first
                // so a later resume can find and remove it.
                PendingTask pendingTask = new PendingTask(holder, now, this.timestamp);
                holder.task = pendingTask;
                // The 2,000 ms delay is the window in which a resume can still cancel the task.
                tracker.handler.postDelayed(pendingTask, 2_000L);
                if (((AppHost)pauseTracker.app).settings.isEnabled()) {
                    pauseTracker.state.counter.clear();
                }
            }
        }
    }
}
