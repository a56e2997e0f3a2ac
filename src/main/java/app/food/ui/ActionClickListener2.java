/*
 * Routes one click to one of four behaviours picked by type, casting owner and item to what that
 * behaviour expects: toggling a food row and telling the host, opening food details for editing,
 * closing a day-picker dialog and switching the week view, or handling an exercise tap. The first
 * constructor always builds the day-picker case (type 2). Any type other than 0, 1 or 2 falls to
 * the exercise branch, so owner and item must match the type or a cast throws ClassCastException.
 */
package app.food.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import app.list.adapter.FoodEntryAdapter;
import app.ui.adapter.ExerciseAdapter;
import app.ui.adapter.SelectionListener;
import com.talnotec.karate.workout.activity.ui.food.FoodDetailActivity;
import com.talnotec.karate.workout.activity.ui.food.LogMealActivity;
import com.talnotec.karate.workout.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.karate.workout.activity.ui.workout.WeekActivity;
import com.talnotec.karate.workout.model.Exercise;
import com.talnotec.karate.workout.platform.model.Food;

public final class ActionClickListener2 implements View.OnClickListener {

    public final int type;

    public final Object owner;

    public final int position;

    public final Object item;

    public ActionClickListener2(WeekActivity weekActivity, AlertDialog dialog, int position) {
        this.type = 2;
        this.owner = weekActivity;
        this.item = dialog;
        this.position = position;
    }

    public ActionClickListener2(RecyclerView.Adapter adapter, int position, Object item, int type) {
        this.type = type;
        this.owner = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle;
        Intent intent;
        int action = this.type;
        Object obj = this.item;
        int index = this.position;
        Object obj2 = this.owner;
        switch (action) {
            case 0:
                FoodContentAdapter contentAdapter = (FoodContentAdapter) obj2;
                boolean[] checkedStates = (boolean[]) contentAdapter.state;
                // The adapter's state array holds one flag per row, so index must be a valid row.
                // An unchecked row becomes checked and its food is added to the host; a checked
                // row is cleared and its food removed.
                if (!checkedStates[index]) {
                    checkedStates[index] = true;
                    ((FoodCallback) contentAdapter.context).addFood((Food) obj);
                } else {
                    checkedStates[index] = false;
                    ((FoodCallback) contentAdapter.context).removeFood((Food) obj);
                }
                // Rebinds only this row so its check mark follows the flipped flag.
                contentAdapter.notifyItemChanged(index);
                return;
            case 1:
                LogMealActivity logMealActivity = (LogMealActivity) ((FoodEntryAdapter) obj2).host;
                Intent intent2 = new Intent(logMealActivity, FoodDetailActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("FOOD_ITEM", new Gson().toJson((Food) obj));
                // editPosition is stored before launching so the result returned under request
                // code 1111 can be matched to the tapped row. FoodDetailClickListener replies on
                // this same intent, replacing FOOD_ITEM and OPTION 3 with its own values.
                logMealActivity.editPosition = index;
                bundle2.putInt("OPTION", 3);
                intent2.putExtras(bundle2);
                logMealActivity.startActivityForResult(intent2, 1111);
                return;
            case 2:
                WeekActivity weekActivity = (WeekActivity) obj2;
                ((AlertDialog) obj).dismiss();
                weekActivity.selectDay(index);
                return;
            default:
                ExerciseAdapter exerciseAdapter = (ExerciseAdapter) obj2;
                boolean isSelectMode = exerciseAdapter.showControls;
                Exercise exercise = (Exercise) obj;
                // In select mode a tap does not open details. It forwards the row index and the
                // exercise's time to the selection listener, and does nothing when no listener is
                // set.
                if (isSelectMode) {
                    AppCompatActivity selectionHost = exerciseAdapter.selectionListener;
                    if (selectionHost != null) {
                        ((SelectionListener) selectionHost).onChangeRepetition(index, exercise.time);
                        return;
                    }
                    return;
                }
                // Otherwise the exercise goes as a Parcelable under ExerciseObject to
                // ExerciseDetailActivity, which is started from the adapter's context.
                bundle = new Bundle();
                bundle.putParcelable("ExerciseObject", exercise);
                intent = new Intent(exerciseAdapter.context, ExerciseDetailActivity.class);
                intent.putExtras(bundle);
                exerciseAdapter.context.startActivity(intent);
                return;
        }
    }
}
