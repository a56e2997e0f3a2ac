/*
 * Reacts to radio selections: in mode 0 any choice on the survey enables its continue button;
 * otherwise it records which of the four level options was checked on the start screen, previews
 * the resulting level and enables the done button.
 */
package app.reschedule;

import android.widget.Button;
import android.widget.RadioGroup;

import com.talnotec.karate.workout.activity.ui.reschedule.ProgramSurveyFragment;
import com.talnotec.karate.workout.activity.ui.reschedule.RescheduleStartFragment;

import androidx.fragment.app.Fragment;

public final class RescheduleRadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final Fragment target;
    public final int mode;

    public RescheduleRadioCheckListener(int mode, Fragment target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (mode) {
            case 0:
                ((Button) ((ProgramSurveyFragment) target).binding.continueButton).setEnabled(true);
                return;
            default:
                final RescheduleStartFragment rescheduleStartFragment = (RescheduleStartFragment) target;
                // The last option keeps the initial offset of two levels.
                int levelOffset = 2;
                // Each known button id sets selectedOption, an index into the view model's
                // levelOffsets (-2, -1, 1, 2), and the previewed offset equals that entry; for
                // current level 6 and option 1 the preview reads ">> Level 5".
                switch (checkedId) {
                    // An unknown id leaves selectedOption as it was and previews the current level
                    // unchanged, yet still enables done.
                    default: {
                        levelOffset = 0;
                        break;
                    }
                    case 2131362653: {
                        rescheduleStartFragment.selectedOption = 3;
                        break;
                    }
                    case 2131362652: {
                        rescheduleStartFragment.selectedOption = 0;
                        levelOffset = -2;
                        break;
                    }
                    case 2131362651: {
                        rescheduleStartFragment.selectedOption = 2;
                        levelOffset = 1;
                        break;
                    }
                    case 2131362650: {
                        rescheduleStartFragment.selectedOption = 1;
                        levelOffset = -1;
                        break;
                    }
                }
                rescheduleStartFragment.binding.tvWorkoutInfo.setText(">> Level " + (rescheduleStartFragment.currentLevel + levelOffset));
                rescheduleStartFragment.binding.btnDone.setEnabled(true);
                break;
        }

    }
}
