/*
 * Routes clicks from several screens through one listener. The constructor stores a target object
 * and an integer case id, and onClick switches on that id to cast the target to the type the case
 * expects and act on it. Case 9 clears an input error. Case 14 packs the preview's exercises and a
 * start position into its extras, then either shows an interstitial ad or starts the workout. Case
 * 27 closes its host on the close button, and any other id calls w0 on the target and then throws.
 */
package app.click;

import app.ui.adapter.ProgramCallback;
import app.ui.adapter.ProgramListAdapter;
import app.ui.adapter.WeekGoalAdapter;
import ads.AdManager;
import ads.AdManager2;
import config.RemoteConfig;
import dialogs.HostFragment;
import app.ui.WeightDialog;
import forms.InputFragment;
import settings.BackupToggleListener;
import storage.AdHelper;
import storage.UserRepository;
import app.food.ui.BaseFragment;
import app.work.DispatchRunnable;


import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.H_2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.food.AddFoodActivity;
import com.talnotec.karate.workout.activity.ui.food.FoodActivity;
import com.talnotec.karate.workout.activity.ui.food.LearnMoreActivity;
import com.talnotec.karate.workout.activity.ui.food.MyFoodActivity;
import com.talnotec.karate.workout.activity.ui.history.HistoryActivity;
import com.talnotec.karate.workout.activity.ui.home.HomeFragment;
import com.talnotec.karate.workout.activity.ui.settings.SettingFragment;
import com.talnotec.karate.workout.activity.ui.trainer.KarateBeltFragment;
import com.talnotec.karate.workout.activity.ui.trainer.PreviewTrainingActivity;
import com.talnotec.karate.workout.activity.ui.trainer.TrainingFragment;
import com.talnotec.karate.workout.activity.ui.weekgoal.SetGoalActivity;
import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity;
import com.talnotec.karate.workout.activity.ui.workout.WeekActivity;
import com.talnotec.karate.workout.activity.ui.workout.WorkoutActivity;
import com.talnotec.karate.workout.customui.CustomPreference;
import com.talnotec.karate.workout.customui.CustomViewPager;
import com.talnotec.karate.workout.fragment.BMIFragment;
import com.talnotec.karate.workout.model.Exercise;
import com.talnotec.karate.workout.model.ProgramObject;
import com.talnotec.karate.workout.model.ProgramObject2;
import com.talnotec.karate.workout.model.UserObject;
import com.talnotec.karate.workout.utils.UserDatabase;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Shared click listener; caseId selects which kind of target is handled.
 */
public final class SwitchClickListener implements android.view.View.OnClickListener {

    /**
     * Chooses the branch in onClick, so it must match the runtime type of target or the cast there
     * throws ClassCastException.
     */
    public final int caseId;
    public final Object target;

    /**
     * Keeps both values unchanged; no check ties the id to the target's type.
     */
    public SwitchClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View v) {
        int caseId = this.caseId;
        Object target = this.target;
        switch (caseId) {
            case 9:
                InputFragment input = (InputFragment) target;
                // Passing null removes the error message currently shown on the input layout.
                input.inputLayout.setError(null);
                break;
            case 14:
                PreviewActivity preview = (PreviewActivity) target;
                preview.getClass();
                l7.k_2 con = new l7.k_2();
                // Copies the view model's current exercise list into the program before
                // serializing, so the extras hold the latest list rather than an earlier one.
                preview.programObject2.setExercises((List) preview.viewModel.exercises.d());
                // Stores the string returned by con.e under LIST_EXERCISE, replacing any earlier
                // value in the same extras bundle.
                preview.extras.putString("LIST_EXERCISE", con.e(preview.programObject2));
                int id = v.getId();
                if (id == R.id.btn_playAll) {
                    int size = ((List) preview.viewModel.exercises.d()).size();
                    int savedProgress = preview.savedProgress;
                    // Resumes only from a position strictly inside the list: with 10 exercises, a
                    // saved progress of 3 is kept, while 0 or 10 falls back to 0.
                    if (savedProgress > 0 && savedProgress < size) {
                        preview.extras.putInt("PROGRESS", savedProgress);
                    } else {
                        preview.extras.putInt("PROGRESS", 0);
                    }
                } else if (id == R.id.button_restart) {
                    preview.extras.putInt("PROGRESS", 0);
                }
                // The ad is shown only when the helper allows it and the remote flag "inter_start"
                // is on; in every other case the workout starts at once.
                if (preview.adHelper.canShowAd()) {
                    if (RemoteConfig.getInstance().isEnabled("inter_start")) {
                        Log.d("PreviewActivity", "Show Ad Start!");
                        AdManager2.getInstance().showInterstitial(preview, new AdCallback(preview, 5));
                    } else {
                        preview.startWorkout();
                    }
                } else {
                    preview.startWorkout();
                }
                break;
            case 27:
                HostFragment host2 = (HostFragment) target;
                host2.getClass();
                int id7 = v.getId();
                // Only the close button closes the host; clicks on other views do nothing.
                if (id7 == R.id.btn_close) {
                    host2.p0();
                    break;
                }
                break;
            default:
                ((com.google.android.material.datepicker.k_2) target).w0();
                throw null;
        }
    }
}
