/*
 * Row holder for one workout program in a progress list. Its preview, delete and edit buttons all
 * go to onClick, which takes the ProgramObject at the current binding position from the owning
 * adapter's programs list and acts through the adapter's activity. Edit opens the custom workout
 * editor with the program id. Delete asks for confirmation before calling deleteWorkout. Preview
 * opens the week screen or a single-day screen, depending on the program's total. If the adapter's
 * activity is null, nothing happens.
 */
package app.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.karate.workout.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity;
import com.talnotec.karate.workout.activity.ui.workout.RestTimeActivity;
import com.talnotec.karate.workout.activity.ui.workout.WeekActivity;
import com.talnotec.karate.workout.model.DayPlan;
import com.talnotec.karate.workout.model.ProgramObject;

import java.util.List;

public final class ExerciseProgressHolder extends RecyclerView.ViewHolder {

    /**
     * Owning adapter; onClick reads both its programs list and its activity reference on every
     * tap.
     */
    public final WorkoutProgressAdapter listener;

    public final TextView titleText;
    public final TextView durationText;

    public final ProgressBar progressBar;

    public ExerciseProgressHolder(WorkoutProgressAdapter listener, View view) {
        super(view);
        this.listener = listener;

        titleText = view.findViewById(R.id.title);
        durationText = view.findViewById(R.id.timeView);

        progressBar = view.findViewById(R.id.playerSeeker);

        // All three buttons share one handler, which tells them apart by the clicked view.
        view.findViewById(R.id.btPreview).setOnClickListener(this::onClick);
        view.findViewById(R.id.btDelete).setOnClickListener(this::onClick);
        view.findViewById(R.id.btEdit).setOnClickListener(this::onClick);
    }

    /**
     * Every branch needs a bound position and a non-null adapter activity; if either is missing,
     * the tap returns with no effect.
     */
    public final void onClick(View v) {
                // The position is -1 when the holder is no longer bound to a position, so the click is
                // dropped rather than reading a stale item.
                if (getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    WorkoutProgressAdapter adapter2 = listener;
                    // The item is looked up by the current binding position at tap time rather
                    // than cached at bind, so inserts or removals above this row are taken into
                    // account.
                    ProgramObject programObject = (ProgramObject) adapter2.programs.get(getBindingAdapterPosition());
                    int id2 = v.getId();
                    if (id2 != R.id.btPreview) {
                        if (id2 != R.id.btDelete) {
                            // Edit only proceeds when the activity reference is present; any other
                            // view id that falls through here is ignored.
                            if (id2 == R.id.btEdit && adapter2.activity != null) {
                                adapter2.activity.needsRefresh = true;
                                Intent intent10 = new Intent(adapter2.activity, CustomMyWorkoutActivity.class);
                                android.os.Bundle bundle7 = new Bundle();
                                // Edit passes the program by its id alone under CUSTOM_ID, while
                                // preview passes the whole parcel.
                                bundle7.putInt("CUSTOM_ID", programObject.id);
                                intent10.putExtras(bundle7);
                                adapter2.activity.startActivity(intent10);
                                return;
                            }
                        } else if (adapter2.activity != null) {
                            // The id and activity are copied into locals so the OK lambda captures
                            // them as they were at tap time. Only OK runs deleteWorkout; Cancel
                            // has a null listener and just closes the dialog.
                            int id3 = programObject.id;
                            MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(adapter2.activity);
                            String string2 = adapter2.activity.getString(R.string.dialog_delete_title);
                            dialog.setTitle(string2);
                            dialog.setNegativeButton(adapter2.activity.getString(android.R.string.cancel), null);
                            MyWorkoutActivity activity = adapter2.activity;
                            dialog.setPositiveButton(adapter2.activity.getString(android.R.string.ok), (d, which) -> activity.deleteWorkout(id3));
                            dialog.show();
                            return;
                        }
                    } else if (adapter2.activity != null) {
                        Bundle bundle8 = new Bundle();
                        // Both preview targets receive the whole program as a Parcelable under
                        // PLAN.
                        bundle8.putParcelable("PLAN", programObject);
                        // The total decides the target. Above 1 opens the week screen; exactly 1
                        // loads the single day's plan; 0 or below does nothing. For example, total
                        // 3 goes to WeekActivity without touching needsRefresh.
                        if (programObject.total > 1) {
                            Intent intent11 = new Intent(adapter2.activity, WeekActivity.class);
                            intent11.putExtras(bundle8);
                            adapter2.activity.startActivity(intent11);
                        } else if (programObject.total == 1) {
                            // Only the first day is inspected, so loadPlanFile must return at
                            // least one DayPlan here or get(0) throws.
                            List days = adapter2.activity.dayRepository.loadPlanFile(programObject.plan);
                            // An empty first day opens the rest-time screen with DAY_NUMBER 1; a
                            // day with exercises opens the preview with DAY_NUMBER 0.
                            if (((DayPlan) days.get(0)).exercises.size() == 0) {
                                adapter2.activity.needsRefresh = true;
                                bundle8.putInt("DAY_NUMBER", 1);
                                Intent intent12 = new Intent(adapter2.activity, RestTimeActivity.class);
                                intent12.putExtras(bundle8);
                                adapter2.activity.startActivity(intent12);
                            } else {
                                adapter2.activity.needsRefresh = true;
                                Intent intent13 = new Intent(adapter2.activity, PreviewActivity.class);
                                bundle8.putInt("DAY_NUMBER", 0);
                                intent13.putExtras(bundle8);
                                adapter2.activity.startActivity(intent13);
                                return;
                            }
                        }
                    }
                }
    }
}
