/*
 * Robolectric tests drive the exercise picker from a workout day's preview and also on its own.
 * preview() builds a PreviewActivity for day 0 of the program stored under key 7. row() forces a
 * tall layout so that a view holder exists for the position asked for. The first test adds two
 * exercises through the picker and returns the result to the preview. It saves, then builds a
 * second preview to read back what was kept. The second test opens the picker by itself and checks
 * the premium lock and the detail screen.
 */
package com.talnotec.karate.workout.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.premium.PremiumActivity;
import com.talnotec.karate.workout.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity;
import com.talnotec.karate.workout.model.Exercise;
import com.talnotec.karate.workout.model.ProgramObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectExerciseActivityTest {

    /**
     * Each call builds a new activity from the repository's current data, so the second call in a
     * test sees whatever the earlier save wrote.
     */
    private PreviewActivity preview() {
        Context context = RuntimeEnvironment.getApplication();
        ProgramObject plan = FitnessApplication.getInstance(context).repository.loadProgramsMap().get(7);
        Intent intent = new Intent(context, PreviewActivity.class).putExtra("PLAN", plan).putExtra("DAY_NUMBER", 0);
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        // Runs the work posted to the main looper during setup, so the adapter is filled before
        // the caller uses it.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static View row(RecyclerView list, int position) {
        // The list is measured exactly 20000 px tall so that high positions such as 10 and 11 get
        // bound. For a position that was not laid out, findViewHolderForAdapterPosition returns
        // null and reading itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void twoPickedExercisesAreSavedIntoThePreviewDay() {
        PreviewActivity activity = preview();
        ShadowActivity shadow = shadowOf(activity);
        shadow.clickMenuItem(R.id.action_save);
        shadow.clickMenuItem(R.id.action_add);
        // The picker is started for a result, so its intent comes from the for-result queue and
        // not from getNextStartedActivity.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(SelectExerciseActivity.class.getName(), pick.getComponent().getClassName());
        // PARENT carries 0, the same value as the DAY_NUMBER the preview was opened with.
        assertEquals(0, pick.getIntExtra("PARENT", -1));

        SelectExerciseActivity select = Robolectric.buildActivity(SelectExerciseActivity.class, pick).setup().get();
        // Side kick (id 8), then plank (id 11).
        row(select.mRecyclerView, 7).findViewById(R.id.container).performClick();
        // For these rows the adapter position is one less than the exercise id: position 10 holds
        // id 11.
        row(select.mRecyclerView, 10).findViewById(R.id.container).performClick();
        // The row is fetched again after the second click, which checks that the first tick
        // survives a re-layout.
        assertTrue(((CheckBox) row(select.mRecyclerView, 7).findViewById(R.id.cb_exercise)).isChecked());
        // The subtitle is the count, a space, then the txt_selected string; two ticks give "2 "
        // followed by that string.
        assertEquals("2 " + select.getString(R.string.txt_selected), select.selectionBar.getSubtitle().toString());
        shadowOf(select).clickMenuItem(R.id.action_done);
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());

        // receiveResult hands the picker's result intent back under the same request intent. The
        // save that follows is what writes the day.
        shadow.receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        shadow.clickMenuItem(R.id.action_save);

        PreviewActivity again = preview();
        // The day had five exercises, and the two picks are appended after them, so 5 + 2 = 7 with
        // the new ids at positions 5 and 6.
        assertEquals(7, again.exerciseAdapter.getItemCount());
        assertEquals(8, ((Exercise) again.exerciseAdapter.exercises.get(5)).id);
        assertEquals(11, ((Exercise) again.exerciseAdapter.exercises.get(6)).id);
    }

    @Test
    public void premiumExerciseCannotBePickedUnpaid() {
        // PARENT 0 is given directly, since no preview starts this picker.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectExerciseActivity.class).putExtra("PARENT", 0);
        SelectExerciseActivity select = Robolectric.buildActivity(SelectExerciseActivity.class, intent).setup().get();
        // Shadow sparring (id 12) is premium: locked, its row does not tick, and its info opens
        // the premium screen.
        View locked = row(select.mRecyclerView, 11);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.lock).getVisibility());
        locked.findViewById(R.id.container).performClick();
        assertFalse(((CheckBox) locked.findViewById(R.id.cb_exercise)).isChecked());
        // selectedIds stays empty, which shows the click on the locked row was not counted, not
        // merely left undrawn.
        assertTrue(select.selectedIds.isEmpty());
        locked.findViewById(R.id.img_detail).performClick();
        assertEquals("Please join premium member!", ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult premium = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(PremiumActivity.class.getName(), premium.intent.getComponent().getClassName());
        // The premium screen is started for a result with request code 1111.
        assertEquals(1111, premium.requestCode);

        // A free exercise's info opens its detail screen instead.
        row(select.mRecyclerView, 0).findViewById(R.id.img_detail).performClick();
        // The detail screen is started without a result request, so it comes from the plain
        // started-activity queue.
        Intent detail = shadowOf(select).getNextStartedActivity();
        ExerciseDetailActivity shown = Robolectric.buildActivity(ExerciseDetailActivity.class, detail).setup().get();
        assertEquals("Jumping jacks", shown.mExerciseName.getText().toString());
        // The pager has two pages. Moving to page 1 leaves the native ad layout GONE.
        assertEquals(2, shown.mViewPager.getAdapter().getCount());
        shown.mViewPager.setCurrentItem(1);
        assertEquals(View.GONE, shown.layoutAdNative.getVisibility());
    }
}
