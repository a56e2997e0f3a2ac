/*
 * Handles the reschedule screens' buttons, the mode given at construction deciding which fragment
 * target is and what a click does: mode 0 closes the survey dialog, mode 1 finishes the activity
 * from the error screen, and any other mode confirms the level choice on the start screen.
 */
package app.reschedule;

import android.os.Handler;
import android.view.View;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.reschedule.ProgramSurveyFragment;
import com.talnotec.karate.workout.activity.ui.reschedule.RescheduleErrorFragment;
import com.talnotec.karate.workout.activity.ui.reschedule.RescheduleStartFragment;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

public final class RescheduleClickListener implements View.OnClickListener {
    public final Fragment target;
    public final int mode;

    public RescheduleClickListener(int mode, Fragment target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ((ProgramSurveyFragment) target).dismiss();
                return;
            case 1:
                ((RescheduleErrorFragment) target).requireActivity().finish();
                return;
            default:
                final RescheduleStartFragment rescheduleStartFragment = (RescheduleStartFragment) target;
                final RescheduleViewModel viewModel = rescheduleStartFragment.viewModel;
                final int selectedOption = rescheduleStartFragment.selectedOption;
                viewModel.selectedOffset = selectedOption;
                // The target level is the current level plus the offset for the chosen option; for
                // current level 5 and option 0 (offset -2) it becomes 3.
                viewModel.level = ((Integer) viewModel.errorMessage.getValue()).intValue() + viewModel.levelOffsets[selectedOption];
                // The fetch is posted to run 5 seconds later, so the navigation to the processing
                // screen below happens first.
                new Handler().postDelayed((Runnable) new ProgramFetchRunnable(viewModel), 5000L);
                Navigation.findNavController(rescheduleStartFragment.requireView()).navigate(R.id.action_reschedule_processing, null);
                break;
        }
    }
}
