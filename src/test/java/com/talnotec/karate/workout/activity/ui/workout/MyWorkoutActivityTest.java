/*
 * An end-to-end Robolectric test of custom workouts, reached from the main screen's drawer. A
 * workout is created in a dialog, its days are edited in `CustomMyWorkoutActivity` through
 * `SelectExerciseActivity` and the count picker, and a restart is imitated by closing
 * `AppDatabase`. The reloaded workout is trained through `WeekActivity`, `PreviewActivity`,
 * `WorkoutActivity`, `DoneActivity` and `RestTimeActivity`, then deleted. Each child screen is
 * built from the intent its parent started, and results go back through `receiveResult`. Both
 * database singletons are closed and cleared after each test.
 */
package com.talnotec.karate.workout.activity.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.database.AppDatabase;
import app.exercise.video.ExerciseFragment;

import com.google.android.material.navigation.NavigationView;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.SelectExerciseActivity;
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity;
import com.talnotec.karate.workout.model.ProgramObject;
import com.talnotec.karate.workout.utils.HistoryDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MyWorkoutActivityTest {

    @After
    public void closeDatabases() {
        // The main screen opens the history database too.
        if (HistoryDatabase.instance != null) {
            HistoryDatabase.instance.close();
            HistoryDatabase.instance = null;
        }
        // Then the workout database, which the restart step also closes on its own.
        closeDatabase();
    }

    private static void closeDatabase() {
        // Closes the underlying `SQLiteDatabase` and clears the singleton, so the next access
        // opens the database again from its file. In the middle of a test this serves as the
        // restart.
        if (AppDatabase.databaseInstance != null) {
            ((SQLiteDatabase) AppDatabase.databaseInstance.database).close();
            AppDatabase.databaseInstance = null;
        }
    }

    /** The main screen's drawer item, as the user reaches it from the start. */
    private static MyWorkoutActivity openFromDrawer() {
        // Firing the drawer item only records the started intent; its target is checked before the
        // list screen is built from it.
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_my_workout, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MyWorkoutActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MyWorkoutActivity.class, intent).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        // Measures and lays out at a fixed 1080×4000 so the `RecyclerView` binds holders.
        // `findViewHolderForAdapterPosition` returns null for a position that was not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void customWorkoutIsCreatedEditedKeptAcrossARestartTrainedAndDeleted() {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        MyWorkoutActivity list = openFromDrawer();
        list.findViewById(R.id.fb_add).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog create = (AlertDialog) ShadowDialog.getLatestDialog();
        // An empty name keeps the dialog open.
        create.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(create.isShowing());
        ((EditText) create.findViewById(R.id.editText)).setText("Kata days");
        ((NumberPicker) create.findViewById(R.id.picker)).setValue(2);
        create.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list already holds the new workout right after the click, with no looper idle
        // needed.
        assertEquals(1, list.mRcWorkout.getAdapter().getItemCount());

        row(list.mRcWorkout, 0).findViewById(R.id.btEdit).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        ActivityController<CustomMyWorkoutActivity> editing = Robolectric.buildActivity(CustomMyWorkoutActivity.class, edit).setup();
        CustomMyWorkoutActivity custom = editing.get();
        assertEquals(2, custom.mRecyclerView.getAdapter().getItemCount());
        // A day with no exercises yet is labelled as a rest day.
        assertEquals(custom.getString(R.string.txt_rest_day), ((TextView) row(custom.mRecyclerView, 0).findViewById(R.id.timeView)).getText().toString());

        // Day 1's add opens the picker; front kick (id 7) and side kick (id 8) come back and join day 1.
        row(custom.mRecyclerView, 0).findViewById(R.id.btSearch).performClick();
        // The picker is started for a result; `receiveResult` below returns it against this same
        // intent.
        ShadowActivity.IntentForResult pick = shadowOf(custom).getNextStartedActivityForResult();
        assertEquals(1212, pick.requestCode);
        SelectExerciseActivity select = Robolectric.buildActivity(SelectExerciseActivity.class, pick.intent).setup().get();
        // A 20000-pixel height so that positions 6 and 7, front kick and side kick, are laid out
        // and clickable.
        select.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        select.mRecyclerView.layout(0, 0, 1080, 20000);
        select.mRecyclerView.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.container).performClick();
        select.mRecyclerView.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.container).performClick();
        shadowOf(select).clickMenuItem(R.id.action_done);
        shadowOf(custom).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        // Day 1 is open with its exercises under it; side kick is removed again: 2 days and 1
        // exercise.
        assertEquals(4, custom.mRecyclerView.getAdapter().getItemCount());
        row(custom.mRecyclerView, 2).findViewById(R.id.btDelete).performClick();
        assertEquals(3, custom.mRecyclerView.getAdapter().getItemCount());
        // The model behind the list now holds one exercise for day 1, index 0.
        assertEquals(1, custom.programList.days.get(0).exercises.size());
        assertEquals("Front kick", ((TextView) row(custom.mRecyclerView, 1).findViewById(R.id.title)).getText().toString());
        // Its count becomes 20 through the picker dialog.
        row(custom.mRecyclerView, 1).findViewById(R.id.btEdit).performClick();
        ShadowLooper.idleMainLooper();
        app.ui.PickerDialogFragment picker = (app.ui.PickerDialogFragment) custom.getSupportFragmentManager().findFragmentByTag("ACTION_EDITOR");
        // As the wheel's value listener does when it is turned to 20.
        picker.action.time = 20;
        picker.getView().findViewById(R.id.btn_ok).performClick();
        // A repetition count is shown with an "x" prefix.
        assertEquals("x20", ((TextView) row(custom.mRecyclerView, 1).findViewById(R.id.timeView)).getText().toString());
        // Ends the editor's lifecycle before the restart, so the reload sees what it left behind.
        editing.pause().stop().destroy();

        // A restart: the workout is read again from workout.db and its plan file.
        closeDatabase();
        MyWorkoutActivity again = openFromDrawer();
        assertEquals(1, again.mRcWorkout.getAdapter().getItemCount());
        View saved = row(again.mRcWorkout, 0);
        assertEquals("Kata days", ((TextView) saved.findViewById(R.id.title)).getText().toString());
        // Both days are still ahead, so two days are left.
        assertEquals(again.getString(R.string.txt_day_left) + ": 2", ((TextView) saved.findViewById(R.id.timeView)).getText().toString());

        saved.findViewById(R.id.btPreview).performClick();
        Intent week = shadowOf(again).getNextStartedActivity();
        assertEquals(WeekActivity.class.getName(), week.getComponent().getClassName());
        ActivityController<WeekActivity> weekScreen = Robolectric.buildActivity(WeekActivity.class, week).setup();
        WeekActivity weekActivity = weekScreen.get();
        // Go opens the current day; day 1 has an exercise, so it opens the preview.
        weekActivity.findViewById(R.id.btn_goto).performClick();
        ShadowLooper.idleMainLooper();
        Intent day = shadowOf(weekActivity).getNextStartedActivity();
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, day).setup().get();
        assertEquals(1, preview.exerciseAdapter.getItemCount());
        preview.mGoBtn.performClick();
        ShadowLooper.idleMainLooper();
        Intent workout = shadowOf(preview).getNextStartedActivity();
        assertEquals(WorkoutActivity.class.getName(), workout.getComponent().getClassName());
        // The exercise list is passed as a string, and it names front kick.
        assertTrue(workout.getStringExtra("LIST_EXERCISE").contains("front_kick"));
        // Day 1 is played and done; the week's Go then opens day 2, a rest day, which ends the plan.
        WorkoutActivity player = Robolectric.buildActivity(WorkoutActivity.class, workout).setup().get();
        ShadowLooper.idleMainLooper();
        ((ExerciseFragment) player.getSupportFragmentManager().findFragmentByTag("Ready")).binding.next.performClick();
        ShadowLooper.idleMainLooper();
        // Building the `DoneActivity` the player started lets the finished day be recorded.
        Robolectric.buildActivity(DoneActivity.class, shadowOf(player).getNextStartedActivity()).setup();
        // Pausing and resuming makes the week screen read its progress again.
        weekScreen.pause().resume();
        assertEquals(1, weekActivity.currentDay);
        weekActivity.findViewById(R.id.btn_goto).performClick();
        ShadowLooper.idleMainLooper();
        Intent restDay = shadowOf(weekActivity).getNextStartedActivity();
        assertEquals(RestTimeActivity.class.getName(), restDay.getComponent().getClassName());
        // The rest-day intent carries day number 2.
        assertEquals(2, restDay.getIntExtra("DAY_NUMBER", 0));
        RestTimeActivity rest = Robolectric.buildActivity(RestTimeActivity.class, restDay).setup().get();
        ShadowLooper.idleMainLooper();
        // Done on the rest screen counts the day, and the next resume shows it.
        rest.findViewById(R.id.btn_done).performClick();
        weekScreen.pause().resume();
        assertEquals(2, weekActivity.currentDay);
        // Karate Beginner (id 1) has not moved on.
        assertEquals(0, weekActivity.adHelper.getProgress(1));

        // `saved` is still the row view laid out on the reloaded list; delete asks for
        // confirmation before it removes anything.
        saved.findViewById(R.id.btDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, again.mRcWorkout.getAdapter().getItemCount());
        // The workout is gone from the database as well as from the list.
        assertEquals(0, AppDatabase.databaseInstance.getPrograms().size());
    }

    @Test
    public void oneDayWorkoutWithoutExercisesIsARestDay() {
        MyWorkoutActivity list = openFromDrawer();
        // Creates the workout directly, without the dialog: one day and no exercises.
        list.createWorkout("Easy", 1);
        row(list.mRcWorkout, 0).findViewById(R.id.btPreview).performClick();
        // Since the only day has no exercises, the preview button goes straight to the rest
        // screen.
        Intent rest = shadowOf(list).getNextStartedActivity();
        assertEquals(RestTimeActivity.class.getName(), rest.getComponent().getClassName());
        assertEquals(1, rest.getIntExtra("DAY_NUMBER", 0));

        // No interstitial fills here, so done counts the day at once.
        RestTimeActivity restDay = Robolectric.buildActivity(RestTimeActivity.class, rest).setup().get();
        ShadowLooper.idleMainLooper();
        restDay.findViewById(R.id.btn_done).performClick();
        assertTrue(restDay.isFinishing());
        // The plan's id is the key that progress is stored under.
        ProgramObject plan = rest.getParcelableExtra("PLAN");
        assertEquals(1, restDay.adHelper.getProgress(plan.id));
    }
}
