/*
 * Writes a filter value into the activity's TrainingViewModel when a filter button's checked state
 * changes, then re-runs filtering. Kind 0 sets roundFilter and calls applyFilters, kind 1 sets
 * searchText and calls applyKindFilter, and any other kind sets techniqueFilter and calls
 * applyFilters. The button is identified by its view id, and unknown ids do nothing. The checked
 * argument is not read, so a button being unchecked applies its value too.
 */
package trainer.ui;

import android.widget.CompoundButton;

import com.talnotec.karate.workout.activity.ui.trainer.PreviewTrainingActivity;

public final class TrainerToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final PreviewTrainingActivity activity;
    
    public TrainerToggleListener(PreviewTrainingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
    	switch (kind) {
    		case 0:
		        switch (compoundButton.getId()) {
		            case 2131362032:
		                TrainingViewModel trainingViewModel = this.activity.viewModel;
		                // 0 disables the round test in applyFilters, so exercises from every round
		                // pass.
		                trainingViewModel.roundFilter = 0;
		                trainingViewModel.applyFilters();
		                return;
		            case 2131362033:
		                TrainingViewModel trainingViewModel2 = this.activity.viewModel;
		                trainingViewModel2.roundFilter = 1;
		                trainingViewModel2.applyFilters();
		                return;
		            case 2131362036:
		                TrainingViewModel trainingViewModel3 = this.activity.viewModel;
		                // The values follow the buttons, not the id order: id 2131362036 maps to 3
		                // and 2131362037 maps to 2.
		                trainingViewModel3.roundFilter = 3;
		                trainingViewModel3.applyFilters();
		                return;
		            case 2131362037:
		                TrainingViewModel trainingViewModel4 = this.activity.viewModel;
		                trainingViewModel4.roundFilter = 2;
		                trainingViewModel4.applyFilters();
		                return;
		            default:
		                return;
		        }
		    case 1:
		        switch (compoundButton.getId()) {
		            case 2131362031:
		                TrainingViewModel trainingViewModel5 = this.activity.viewModel;
		                // applyKindFilter lowercases only the exercise tip before the substring
		                // test, so these values must stay lowercase to match.
		                trainingViewModel5.searchText = "kumite";
		                trainingViewModel5.applyKindFilter();
		                return;
		            case 2131362034:
		                TrainingViewModel trainingViewModel6 = this.activity.viewModel;
		                trainingViewModel6.searchText = "kata";
		                trainingViewModel6.applyKindFilter();
		                return;
		            case 2131362035:
		                TrainingViewModel trainingViewModel7 = this.activity.viewModel;
		                trainingViewModel7.searchText = "kihon";
		                trainingViewModel7.applyKindFilter();
		                return;
		            default:
		                return;
		        }
		    default:
		        switch (compoundButton.getId()) {
		            case 2131362038:
		                TrainingViewModel trainingViewModel8 = this.activity.viewModel;
		                // This combined value selects all techniques because applyFilters tests
		                // techniqueFilter.contains(tip): a tip of kick, punch or block is a
		                // substring of it.
		                trainingViewModel8.techniqueFilter = "kick, punch, block";
		                trainingViewModel8.applyFilters();
		                return;
		            case 2131362039:
		                TrainingViewModel trainingViewModel9 = this.activity.viewModel;
		                trainingViewModel9.techniqueFilter = "block";
		                trainingViewModel9.applyFilters();
		                return;
		            case 2131362040:
		                TrainingViewModel trainingViewModel10 = this.activity.viewModel;
		                trainingViewModel10.techniqueFilter = "kick";
		                trainingViewModel10.applyFilters();
		                return;
		            case 2131362041:
		                TrainingViewModel trainingViewModel11 = this.activity.viewModel;
		                trainingViewModel11.techniqueFilter = "punch";
		                trainingViewModel11.applyFilters();
		                return;
		            default:
		                return;
		        }
		}
    }
}
