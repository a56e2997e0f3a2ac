package app.food.ui;

import app.ads.DaoCallable;
import app.callbacks.ActivityConsumer;
import app.storage.FoodDao;
import app.ui.adapter.ExerciseSelectViewHolder;
import app.ui.adapter.SelectableExerciseAdapter;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity;
import com.talnotec.karate.workout.activity.SelectExerciseActivity;
import com.talnotec.karate.workout.activity.ui.food.LogMealActivity;
import com.talnotec.karate.workout.activity.ui.premium.PremiumActivity;
import com.talnotec.karate.workout.model.Exercise;
import com.talnotec.karate.workout.model.MealFavorite;
import com.talnotec.karate.workout.platform.model.Food;

import java.util.List;

/**
 * Click handler shared by three screens; kind selects the owner type, and data and extra must
 * match the casts of that branch.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object data;
    public final Object extra;

    public ActionClickListener(Object owner, Object data, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        Object extra = this.extra;
        Object data = this.data;
        Object owner = this.owner;
        switch (this.kind) {
            case 1:
                int authMarker = AuthMethodPickerActivity.Z;
                AuthMethodPickerActivity authMethodPickerActivity = (AuthMethodPickerActivity) owner;
                ConnectivityManager connectivityManager = (ConnectivityManager) authMethodPickerActivity.getApplicationContext().getSystemService("connectivity");
                // Sign-in starts only with an active or connecting network; otherwise a snackbar
                // is shown on the content view.
                if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
                    ((W2.c_2) data).j(authMethodPickerActivity.E().b, authMethodPickerActivity, ((K2.b_2) extra).a);
                    return;
                }
                o5.g.f(authMethodPickerActivity.findViewById(android.R.id.content), authMethodPickerActivity.getString(2132017296)).g();
                return;
            default:
                SelectableExerciseAdapter adapter = (SelectableExerciseAdapter) owner;
                adapter.getClass();
                Exercise exercise = (Exercise) data;
                // Exercises with sets equal to 1 require premium; non-members get a toast and, if
                // hosted by the selection screen, the premium screen with request code 1111.
                if (exercise.sets == 1 && !adapter.progressRepo.isPremium()) {
                    Toast.makeText(adapter.activity, "Please join premium member!", Toast.LENGTH_SHORT).show();
                    if (adapter.parentActivity != null) {
                        adapter.parentActivity.startActivityForResult(new Intent(adapter.parentActivity, PremiumActivity.class), 1111);
                        return;
                    }
                    return;
                }
                ExerciseSelectViewHolder holder = (ExerciseSelectViewHolder) extra;
                // The box state is read before it is flipped, so unchecked here means the exercise
                // is being added.
                if (!holder.selectBox.isChecked()) {
                    SelectExerciseActivity activity2 = adapter.parentActivity;
                    if (activity2 != null) {
                        // The exercise weight serves as its id both in the selected list and as
                        // the index into the adapter's selection array.
                        activity2.selectedIds.add(exercise.weight);
                        if (adapter.parentActivity.selectionBar != null) {
                            adapter.parentActivity.selectionBar.U(adapter.parentActivity.selectedIds.size() + " " + adapter.parentActivity.getString(2132017612));
                        }
                    }
                } else {
                    SelectExerciseActivity activity3 = adapter.parentActivity;
                    if (activity3 != null) {
                        // Removal is by index so the value is not taken as a position; a missing
                        // id is ignored.
                        int indexOf = activity3.selectedIds.indexOf(exercise.weight);
                        if (indexOf >= 0) {
                            adapter.parentActivity.selectedIds.remove(indexOf);
                        }
                        if (adapter.parentActivity.selectionBar != null) {
                            adapter.parentActivity.selectionBar.U(adapter.parentActivity.selectedIds.size() + " " + adapter.parentActivity.getString(2132017612));
                        }
                    }
                }
                CompoundButton compoundButton = holder.selectBox;
                compoundButton.setChecked(!compoundButton.isChecked());
                // The array must be at least as long as the largest weight value, or this throws.
                adapter.selected[exercise.weight] = compoundButton.isChecked();
        }
    }
}
