/*
 * Closes the reschedule done screen; in mode 0 it first keeps the new plan, storing the chosen
 * level for the program's id in the settings and then writing the plan list as JSON under the
 * program's plan name. Other modes finish without saving.
 */
package app.reschedule;

import android.view.View;

import com.talnotec.karate.workout.activity.ui.reschedule.RescheduleDoneFragment;

import com.google.gson.Gson;

public final class RescheduleSaveClickListener implements View.OnClickListener {
    public final RescheduleDoneFragment fragment;
    public final int mode;

    public RescheduleSaveClickListener(RescheduleDoneFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                final RescheduleViewModel viewModel = fragment.viewModel;
                final int id = viewModel.program.id;
                final int level = viewModel.level;
                viewModel.settings.setLevel(id, level);
                // The type token makes Gson write the value as a typed DayPlan list rather than
                // going by runtime types alone.
                final String json = new Gson().toJson(viewModel.programsLiveData.getValue(), new ProgramListTypeToken().getType());
                viewModel.appRepository.writeVersionedFile(viewModel.program.plan, json);
                break;
        }
        fragment.requireActivity().finish();
    }
}
