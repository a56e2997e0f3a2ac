/*
 * Starts the plan fetch: asks the plan service for the program's plan name minus ".json" at the
 * chosen level, leaving the reply to ResponseCallback.
 */
package app.reschedule;

import app.callback.ResponseCallback;

public final class ProgramFetchRunnable implements Runnable {
    public final RescheduleViewModel viewModel;

    public ProgramFetchRunnable(RescheduleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        final RescheduleViewModel model = this.viewModel;
        model.workoutApi.getProgram(model.program.plan.replace(".json", ""), model.level, 1).enqueue(new ResponseCallback(model, 9));
    }
}
