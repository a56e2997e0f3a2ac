/*
 * Shared radio-group listener whose mode, fixed at construction, decides what the host fragment
 * is. In mode 0 the host is cast to LevelFragment and the checked button's id is turned into a
 * level saved through its prefs. In any other mode the host is cast to OptionsFragment: the metric
 * flag is set on both the fragment and its view model, and then its pickers are refreshed. The
 * host passed in must match the mode, or the cast throws ClassCastException on the first check
 * change.
 */
package app.onboarding;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Mode selector: 0 for the level group, any other value for the units group.
     */
    public final int switching_field;
    public final Fragment fragment;

    public CheckedChangeListener(int n_components, Fragment hostFragment) {
        this.switching_field = n_components;
        this.fragment = hostFragment;
    }
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int n) {
        switch (switching_field) {
            case 0: {
                // map the checked level button to its level number
                LevelFragment levelFragment = (LevelFragment) this.fragment;
                // The ids are not in level order: the buttons for levels 10 and 11 sit between 1
                // and 2, so id 2131362007 stores level 10 and id 2131362009 stores level 2.
                switch (n) {
                    case 2131362006:
                        levelFragment.prefs.setLevel(1);
                        break;
                    case 2131362007:
                        levelFragment.prefs.setLevel(10);
                        break;
                    case 2131362008:
                        levelFragment.prefs.setLevel(11);
                        break;
                    case 2131362009:
                        levelFragment.prefs.setLevel(2);
                        break;
                    case 2131362010:
                        levelFragment.prefs.setLevel(3);
                        break;
                    case 2131362011:
                        levelFragment.prefs.setLevel(4);
                        break;
                    case 2131362012:
                        levelFragment.prefs.setLevel(5);
                        break;
                    case 2131362013:
                        levelFragment.prefs.setLevel(6);
                        break;
                    case 2131362014:
                        levelFragment.prefs.setLevel(7);
                        break;
                    case 2131362015:
                        levelFragment.prefs.setLevel(8);
                        break;
                    case 2131362016:
                        levelFragment.prefs.setLevel(9);
                        break;
                    // An unknown id leaves the stored level unchanged.
                    default:
                        break;
                }
                return;
            }
            default: {
                OptionsFragment optionsFragment = (OptionsFragment) this.fragment;
                switch (n) {
                    // The fragment and its view model get the same flag, so the two stay in
                    // agreement.
                    case 2131362637:
                        optionsFragment.setMetric(true);
                        optionsFragment.viewModel.metricUnits = true;
                        break;
                    case 2131362638:
                        optionsFragment.setMetric(false);
                        optionsFragment.viewModel.metricUnits = false;
                        break;
                    default:
                        break;
                }
                // Runs after either branch, and also when the checked id matched neither button.
                optionsFragment.updatePickers();
                return;
            }
        }
    }

}
