package com.talnotec.karate.workout.activity.ui.workout;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.AppDatabase;
import app.ui.adapter.WorkoutProgressAdapter;
import app.workout.data.AppRepository;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.model.DayPlan;

import plan.ProgramList;

/**
 * The user's own workouts (type 3 rows of workout.db's my_workout table): create one with a name
 * and a number of days, open, edit or delete it.
 */
public class MyWorkoutActivity extends AppCompatActivity {
    public static int initMarker;
    public RecyclerView mRcWorkout;
    public AdView mAdBanner;
    public InterstitialAd interstitialAd;
    public boolean needsRefresh;
    public AppRepository dayRepository;
    public AppDatabase database;
    public WorkoutProgressAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_workout);
        ButterKnife.bind(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dayRepository = FitnessApplication.instance.repository;
        database = AppDatabase.getDatabase(this, "workout.db");
        adapter = new WorkoutProgressAdapter();
        adapter.activity = this;
        adapter.programs = database.getPrograms();
        mRcWorkout.setLayoutManager(new LinearLayoutManager(this));
        mRcWorkout.setAdapter(adapter);
        mAdBanner.setVisibility(View.GONE);
        // The interstitial is only kept; a failed load (always, with no ad network) clears it.
        InterstitialAd.load(this, getString(R.string.ad_interstitial_unit_id), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                interstitialAd = null;
            }
        });
    }

    /**
     * Back from a workout's screens, the list is read again so new progress and edits show.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (needsRefresh) {
            needsRefresh = false;
            reload();
        }
    }

    public void reload() {
        adapter.programs = database.getPrograms();
        adapter.notifyDataSetChanged();
    }

    public void showAlertAddMyWorkout() {
                MyWorkoutActivity workout = this;
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(workout);
                View inflate = LayoutInflater.from(workout).inflate(R.layout.layout_new_traning_plan, null);
                NumberPicker numberPicker = (NumberPicker) inflate.findViewById(R.id.picker);
                // Saving the picker's own state but not its children's keeps the value across
                // restore without id clashes from the inflated layout.
                numberPicker.setSaveFromParentEnabled(false);
                numberPicker.setSaveEnabled(true);
                numberPicker.setMinValue(1);
                numberPicker.setMaxValue(60);
                numberPicker.setValue(28);
                // 393216 is FOCUS_BLOCK_DESCENDANTS, which stops the picker's text field from
                // taking focus and raising the keyboard.
                numberPicker.setDescendantFocusability(393216);
                numberPicker.setWrapSelectorWheel(true);
                EditText editText = (EditText) inflate.findViewById(R.id.editText);
                dialogBuilder.setView(inflate);
                // The positive button gets a no-op listener here; the show listener attaches the
                // real handler so the dialog can stay open on invalid input.
                dialogBuilder.setPositiveButton(workout.getString(R.string.create), (d, which) -> { });
                dialogBuilder.setNegativeButton(workout.getString(R.string.cancel), null);
                AlertDialog alertDialogCreate = dialogBuilder.create();
                alertDialogCreate.setOnShowListener(d -> alertDialogCreate.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                    String name = editText.getText().toString().trim();
                    if (name.isEmpty()) {
                        editText.setError(getString(R.string.txt_name_required));
                        return;
                    }
                    createWorkout(name, numberPicker.getValue());
                    alertDialogCreate.dismiss();
                }));
                alertDialogCreate.show();
    }

    /**
     * Adds a type 3 row whose plan file, custom_plan_<time>, holds the given number of empty days.
     */
    public void createWorkout(String name, int days) {
        String planName = "custom_plan_" + System.currentTimeMillis();
        ProgramList list = new ProgramList(0);
        for (int i = 0; i < days; i++) {
            list.days.add(new DayPlan());
        }
        dayRepository.writeVersionedFile(planName, list.toJson());
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("plan", planName);
        values.put("total", days);
        values.put("image", "beginner.png");
        values.put("type", 3);
        ((SQLiteDatabase) database.database).insert("my_workout", null, values);
        reload();
    }

    /**
     * The delete dialog's OK: the row goes from the list.
     */
    public void deleteWorkout(int id) {
        ((SQLiteDatabase) database.database).delete("my_workout", "id = ?", new String[]{String.valueOf(id)});
        reload();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
