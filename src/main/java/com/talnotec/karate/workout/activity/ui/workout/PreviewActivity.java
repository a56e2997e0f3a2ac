/*
 * Shows one day of a workout plan before it starts. It reads the plan and day index from the
 * launching intent, rebuilds that day's exercises from the repository, and lists them with totals
 * for time, calories and saved progress. The day's list lives in the PreviewViewModel's exercises
 * LiveData, and the adapter, the summary texts and the saved plan file are refreshed from it. Edit
 * mode lets the user reorder, add, reset and save exercises. Starting or resetting writes the list
 * and start position into the shared extras bundle, which is passed to WorkoutActivity either at
 * once or through an interstitial ad callback. Premium plans the user has not bought show an
 * unlock dialog and load a rewarded ad instead of restoring progress.
 */
package com.talnotec.karate.workout.activity.ui.workout;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.GlobalFunction;
import com.talnotec.karate.workout.activity.SelectExerciseActivity;
import com.talnotec.karate.workout.activity.ui.premium.PremiumActivity;
import com.talnotec.karate.workout.customui.CustomAppBarLayoutBehavior;
import com.talnotec.karate.workout.databinding.ActivityPreviewBinding;

import listener.BannerAdListener;
import listener.RepetitionPickListener;
import listener.RewardEarnedListener;
import listener.RewardedLoadCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.AdManager2;
import app.click.AdCallback;
import app.ui.OnUnlockTrainingListener;
import app.ui.SwipeCallback;
import app.ui.UnlockDialogFragment;
import app.ui.ViewResetListener;
import app.ui.adapter.ExerciseAdapter;
import app.ui.adapter.SelectionListener;

import callback.PremiumResultCallback;

import com.talnotec.karate.workout.model.DayPlan;
import com.talnotec.karate.workout.model.Exercise;
import com.talnotec.karate.workout.model.ExerciseRef;
import com.talnotec.karate.workout.model.ProgramObject;
import com.talnotec.karate.workout.model.ProgramObject2;

import app.workout.data.AppRepository;

import storage.AdHelper;

import util.LocaleHelper;

import viewmodel.PreviewViewModel;

import workout.PreviewVideoObserver;

public class PreviewActivity extends AppCompatActivity implements SelectionListener, OnUnlockTrainingListener, ViewResetListener {

    public static final int REQUEST_CODE = 0;

    /**
     * Set in onCreateOptionsMenu. The save item uses it to show or hide the add and reset items,
     * so the menu must be inflated before save is tapped.
     */
    public Menu optionsMenu;

    public AppRepository planRepository;
    /**
     * Created at the start of loadPlan, so onCreate can read it only after loadPlan has run.
     */
    public AdHelper userState;

    /**
     * Comes from the intent's PLAN parcel. If that parcel has no plan code, it is replaced by the
     * repository's program with the same id.
     */
    public ProgramObject plan;
    public ProgramObject2 exerciseList;
    /**
     * Zero-based position of the day in the plan file; it is shown to the user as dayIndex + 1.
     */
    public int dayIndex;
    @BindView(R.id.rc_demo)
    public RecyclerView mDemoRc;
    @BindView(R.id.img_banner)
    public ImageView mBanner;
    @BindView(R.id.app_bar)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.adView)
    public AdView mAdBanner;

    public ExerciseAdapter exerciseAdapter;
    public ActivityPreviewBinding binding;
    public ItemTouchHelper itemTouchHelper;

    @BindView(R.id.txt_exercise_count)
    public TextView mTotal;
    @BindView(R.id.txt_kcal)
    public TextView mCal;
    @BindView(R.id.txt_time_execution)
    public TextView mExecutionTime;

    @BindView(R.id.txt_level)
    public TextView mPlanLevel;
    @BindView(R.id.progress_ready_bottom)
    public ProgressBar mProgressReady;
    @BindView(R.id.btn_goto)
    public View mGoBtn;
    @BindView(R.id.txt_start)
    public TextView mProgressTxt;
    @BindView(R.id.txt_reset)
    public TextView mResetBtn;
    @BindView(R.id.fab_reschedule)
    public FloatingActionButton mReschedule;
    @BindView(R.id.cb_x2)
    public CheckBox mCbX2;

    /**
     * exercises holds the day's current list. Each setValue reruns the observers that
     * restoreSavedProgress registers.
     */
    public PreviewViewModel viewModel;
    /**
     * True while the adapter shows its editing controls; the save/edit menu item toggles it.
     */
    public boolean editMode = false;
    /**
     * Number of exercises already done for this plan and day, read from the key
     * SAVE_PROGRESS_<id>_<day>. It stays 0 for locked premium plans, because restoreSavedProgress
     * is not called for them.
     */
    public int savedProgress = 0;

    /**
     * The extras read in loadPlan. This same bundle is sent on to SelectExerciseActivity and
     * WorkoutActivity, so PARENT, LIST_EXERCISE and PROGRESS written into it travel together with
     * PLAN and DAY_NUMBER.
     */
    public Bundle extras;

    /**
     * Registered as a field initializer because the activity result API requires registration
     * before the activity starts. Results go to onExercisesSelected.
     */
    public ActivityResultLauncher<Intent> workoutLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onExercisesSelected(this, result)
    );
    /**
     * Null until it is assigned. While it is null, onWatchVideo shows a toast instead of an ad.
     */
    public RewardedAd rewardedAd;
    /**
     * When true, the next onResume clears it and runs loadPlan again.
     */
    public boolean needsReload = false;

    // Appends the exercises returned by SelectExerciseActivity to the adapter's list
    public static void onExercisesSelected(PreviewActivity activity, ActivityResult result) {
        // A cancelled pick leaves the list unchanged. The new exercises go into the adapter only;
        // they reach the view model, and so the totals, when edit mode is saved and the adapter
        // list is copied back.
        if (result.getResultCode() == RESULT_OK) {
            // Expects the result intent to carry extras with a JSON array of Exercise under
            // EXERCISE_LIST.
            String json = result.getData().getExtras().getString("EXERCISE_LIST");
            List<Exercise> selected = new Gson().fromJson(json, new TypeToken<List<Exercise>>() {
            }.getType());
            ExerciseAdapter adapter = activity.exerciseAdapter;
            adapter.exercises.addAll(selected);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Only the first two characters of ST_LANGUAGE are used, so a stored "en-US" gives "en". A
        // value of two characters or fewer, including an unset one, falls back to the device
        // language.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String lang = prefs.getString("ST_LANGUAGE", "");
        if (lang.isEmpty() || lang.length() <= 2) {
            lang = Locale.getDefault().getLanguage();
        } else {
            lang = lang.substring(0, 2);
        }
        super.attachBaseContext(LocaleHelper.setLocale(newBase, lang));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Replaces the override with the base context's configuration, which comes from the locale
        // context set in attachBaseContext, but keeps the override's uiMode so its night-mode
        // setting survives.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        // ButterKnife fills the @BindView fields first. loadPlan relies on mReschedule, mBanner,
        // mDemoRc and the text views already being set.
        ButterKnife.bind(this);
        binding = ActivityPreviewBinding.bind(findViewById(android.R.id.content));
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The view model must exist before loadPlan, which writes the day's list into it.
        viewModel = new ViewModelProvider(this).get(PreviewViewModel.class);
        // loadPlan also creates userState, which the banner check below needs.
        loadPlan();
        mAdBanner = findViewById(R.id.adView);
        // The banner stays hidden here. A request is made and BannerAdListener attached only when
        // both the banner flag and the ads flag are on.
        mAdBanner.setVisibility(View.GONE);
        if (userState.isBannerEnabled() &&
                userState.isShowAds()) {
            AdRequest.Builder adBuilder = new AdRequest.Builder();
            AdRequest adRequest = adBuilder.build();
            mAdBanner.loadAd(adRequest);
            mAdBanner.setAdListener(new BannerAdListener(this));
        }
    }

    /**
     * Builds the screen for the plan and day in the intent: the exercise list, the header texts,
     * the image, the list with its swipe handling, and then either the premium gate or the
     * restored progress. It runs from onCreate and again from onResume when needsReload is set.
     * Each run creates a new adapter and attaches another ItemTouchHelper and divider to the list.
     */
    public void loadPlan() {
        userState = new AdHelper(this);
        mReschedule.setVisibility(View.GONE);
        extras = getIntent().getExtras();
        // Without extras nothing below runs, and plan, adapter and exerciseList stay unset.
        if (extras != null) {
            plan = extras.getParcelable("PLAN");
            dayIndex = extras.getInt("DAY_NUMBER");
            exerciseAdapter = new ExerciseAdapter(this, this);
            FitnessApplication app = (FitnessApplication) getApplicationContext();
            planRepository = app.repository;
            // A PLAN parcel without a plan code is looked up by id in the repository. If the code
            // is still missing, setup stops at the next return.
            if (plan.plan == null || plan.plan.isEmpty())
                plan = planRepository.loadProgramsMap().get(plan.id);
            if (plan.plan == null) return;
            AppRepository repository = planRepository;
            int dayIndex = this.dayIndex;
            ProgramObject2 workoutList = new ProgramObject2();
            ArrayList<Exercise> exercises = new ArrayList<>();
            HashMap<Integer, Exercise> exerciseMap = repository.loadExercisesById();
            // Picks the day by zero-based index from the plan file's days; an index past the end
            // throws.
            DayPlan day = repository.loadPlanFile(plan.plan).get(dayIndex);
            workoutList.setName(day.name);
            workoutList.setFocus(day.focus);
            for (ExerciseRef exInDay : day.exercises) {
                // Each day entry refers to an exercise by actionId. The time is set on the object
                // returned by clone() rather than on the map's own entry. An actionId missing from
                // the map gives null and throws here.
                Exercise ex = exerciseMap.get(exInDay.actionId).clone();
                ex.time = exInDay.time;
                exercises.add(ex);
            }
            workoutList.setExercises(exercises);
            this.exerciseList = workoutList;
            // Seeds the LiveData before any observer exists. The observers added later in
            // restoreSavedProgress receive this latest value when they become active.
            viewModel.exercises.setValue(this.exerciseList.getExercises());
            // The banner image is read from the app's assets under demo/, using the plan's image
            // name.
            Glide.with(this)
                    .load(Uri.parse("file:///android_asset/demo/" + plan.image))
                    .into(mBanner);
            // Types 1 and 3 show the day number, so dayIndex 0 shows "<txt_day> 1". Type 2 shows
            // the plan level, and any other type leaves the text as it is.
            if (plan.type == 1 || plan.type == 3) {
                mPlanLevel.setText(getString(R.string.txt_day) + " " + (dayIndex + 1));
            } else if (plan.type == 2) {
                mPlanLevel.setText("Level " + plan.level);
            }
            this.setTitle(plan.name.toUpperCase());

            // SwipeCallback acts on the adapter through this helper. onReset starts row drags
            // through the same helper.
            SwipeCallback callback = new SwipeCallback(exerciseAdapter);
            itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(mDemoRc);
            DividerItemDecoration simpleItemDecorator = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            mDemoRc.addItemDecoration(simpleItemDecorator, -1);
            // A grid with one span lays the rows out as a single column.
            mDemoRc.setLayoutManager(new GridLayoutManager(this, 1));
            mDemoRc.setAdapter(exerciseAdapter);
            // Off outside edit mode so the list does not drive the app bar's scrolling; the
            // save/edit toggle switches it.
            mDemoRc.setNestedScrollingEnabled(false);
            // A premium plan that has not been bought gets the unlock dialog and, when ads are on,
            // a rewarded ad load. No progress is read and no observers are registered, so the list
            // stays empty until loadPlan runs again.
            if (plan.premium == 1 && !userState.isPremium()) {
                UnlockDialogFragment planOptionFragment = new UnlockDialogFragment();
                planOptionFragment.show(getSupportFragmentManager(), "UnlockTraining");
                AdRequest.Builder adBuilder = new AdRequest.Builder();
                AdRequest adRequest = adBuilder.build();
                // Inside this branch the premium checks already hold, so only isShowAds can still
                // be false.
                if (userState.isShowAds() && !userState.isPremium() && plan.premium == 1) {
                    RewardedAd.load(this, getString(R.string.ad_video_reward_id),
                            adRequest, new RewardedLoadCallback(this)
                    );
                }
            } else {
                // Only plans that are free or already unlocked reach the observers that fill the
                // list.
                restoreSavedProgress();
            }
        }
    }

    public void restoreSavedProgress() {
        // Reads the saved position for this plan and day, then registers two observers on the
        // list: one refreshes the adapter and the summary, and one is PreviewVideoObserver. Every
        // later setValue reruns both of them.
        savedProgress = userState.preferences.getInt(
                "SAVE_PROGRESS_" + plan.id + "_" + dayIndex,
                0
        );
        viewModel.exercises.observe(this, exercises -> {
            // The adapter's own list is cleared and refilled in place, so the adapter keeps the
            // same list object.
            ArrayList items = exerciseAdapter.exercises;
            items.clear();
            items.addAll(exercises);
            exerciseAdapter.notifyDataSetChanged();
            int totalTime = 0;
            int kcal = 0;
            for (Exercise ex : exercises) {
                totalTime += ex.time;
                kcal += GlobalFunction.calculatorKcal(ex.time, userState.getWeight());
            }
            mTotal.setText(getString(R.string.txt_exercise) + " (" + exercises.size() + ")");
            // Formats the total as mm:ss with a zero pad. For example, 125 s gives 125/60 = 2 and
            // 125%60 = 5, shown as "02:05". Minutes are not capped, so 6000 s shows "100:00".
            String minutes = String.valueOf(totalTime / 60);
            if ((totalTime / 60) < 10) minutes = "0" + minutes;
            String seconds = String.valueOf(totalTime % 60);
            if ((totalTime % 60) < 10) seconds = "0" + seconds;
            mExecutionTime.setText(minutes + ":" + seconds);
            mCal.setText(String.valueOf(kcal));
            // With 10 exercises and savedProgress 3, remain is 7, the bar is 30 and the
            // exercises_left text shows 7. With savedProgress 0, remain equals the size, so the
            // text is hidden and the bar is full; this branch also catches an empty list before
            // the division.
            int remain = exercises.size() - savedProgress;
            if (remain == exercises.size()) {
                mProgressTxt.setVisibility(View.GONE);
                mProgressReady.setProgress(100);
            } else {
                mProgressReady.setProgress((int) ((savedProgress * 100.0f) / (float) exercises.size()));
                if (remain < 5) {
                    mProgressTxt.setText(String.format(getString(R.string.less_5_exercises_left), remain));
                } else {
                    mProgressTxt.setText(String.format(getString(R.string.exercises_left), remain >= 0 ? remain : 0));
                }
            }
            //All done
            if (remain <= 0) {
                // Overrides the text set above whenever the saved position has reached or passed
                // the list size. For example, 12 saved of 10 gives remain -2 and shows "100%".
                String percentage = "100%";
                mProgressTxt.setText(percentage);
            }
        });
        // Registered after the summary observer, so on each change it runs after the summary has
        // been updated.
        viewModel.exercises.observe(this, new PreviewVideoObserver(this));
    }


    /**
     * Starts the day from its first exercise. The current list is stored into exerciseList,
     * serialized to LIST_EXERCISE, and PROGRESS is set to 0. An empty list shows a toast instead.
     */
    @OnClick
    public void goReset() {
        if (viewModel.exercises.getValue().size() > 0) {
            Gson gson = new Gson();
            exerciseList.setExercises(viewModel.exercises.getValue());
            extras.putString("LIST_EXERCISE", gson.toJson(exerciseList));
            extras.putInt("PROGRESS", 0);
            startAfterAd();
        } else {
            Toast.makeText(this, "Need at least 1 exercise ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Like goReset, but it resumes from the saved position when that position is usable.
     */
    @OnClick
    public void goWorkout(View view) {
        // Go and reset share this handler; the reset view starts from the first exercise.
        if (view == mResetBtn) {
            goReset();
            return;
        }
        // Resumes only when savedProgress is strictly between 0 and the list size. For example, 3
        // of 10 passes 3, while 0, 10 or 12 start from 0.
        int listSize = viewModel.exercises.getValue().size();
        if (listSize > 0) {
            Gson gson = new Gson();
            exerciseList.setExercises(viewModel.exercises.getValue());
            // exerciseList still carries the day's name and focus from loadPlan along with the
            // current exercises, and all of it is sent as JSON.
            extras.putString("LIST_EXERCISE", gson.toJson(exerciseList));
            if (savedProgress > 0 && savedProgress < listSize)
                extras.putInt("PROGRESS", savedProgress);
            else
                extras.putInt("PROGRESS", 0);
            startAfterAd();
        } else {
            Toast.makeText(this, "Need at least 1 exercise ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Go and reset start the workout through the start interstitial (SwitchClickListener case 14)
     * while ads are shown and the "inter_start" flag is on; the workout opens once it is over.
     */
    public void startAfterAd() {
                if (userState.canShowAd()) {
                    if (FirebaseRemoteConfig.getInstance().getBoolean("inter_start")) {
                        Log.d("PreviewActivity", "Show Ad Start!");
                        AdManager2.getInstance().showInterstitial(this, new AdCallback(this, 5));
                    } else {
                        startWorkout();
                    }
                } else {
                    startWorkout();
                }
    }

    public void startWorkout() {
        // The whole extras bundle is forwarded, including PLAN, DAY_NUMBER, LIST_EXERCISE and
        // PROGRESS.
        Intent intent = new Intent(this, WorkoutActivity.class);
        intent.putExtras(extras);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_preview, menu);
        // Kept for the save/edit toggle, which shows and hides the add and reset items.
        optionsMenu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_reset:
                // Only plan types below 3 can be reset; for other types the item does nothing but
                // is still consumed.
                if (plan.type < 3) {
                    // Restore the day's default exercise list
                    ArrayList<Exercise> defaultExercises = new ArrayList<>();
                    HashMap<Integer, Exercise> exerciseMap = planRepository.loadExercisesById();
                    // The day comes from loadWorkoutPlan, not from the loadPlanFile used by
                    // loadPlan and by save.
                    for (ExerciseRef exInDay : planRepository.loadWorkoutPlan(plan.plan).get(dayIndex).exercises) {
                        Exercise ex = exerciseMap.get(exInDay.actionId).clone();
                        // Both the default time and the current time are set to the day's listed
                        // time.
                        ex.defaultTime = ex.time = exInDay.time;
                        defaultExercises.add(ex);
                    }
                    // Replaces the whole list; the adapter and totals follow only if
                    // restoreSavedProgress registered its observers.
                    viewModel.exercises.setValue(defaultExercises);
                }
                return true;
            case R.id.action_add:
                Intent intent = new Intent(this, SelectExerciseActivity.class);
                // PARENT 0 is written into the shared extras, so it also travels to
                // WorkoutActivity later.
                extras.putInt("PARENT", 0);
                intent.putExtras(extras);
                workoutLauncher.launch(intent);
                return true;
            case R.id.action_save:
                // The same item toggles between edit and save, and its title is switched to match
                // the new mode.
                editMode = !editMode;
                exerciseAdapter.showControls = editMode;
                exerciseAdapter.notifyDataSetChanged();
                // Leaving edit mode restores the app bar, hides add and reset, copies the
                // adapter's edited list into the view model, and writes the whole plan file back.
                if (!editMode) {
                    item.setTitle(R.string.txt_edit);
                    mAppBarLayout.setExpanded(true, true);
                    // The app bar's layout behavior must be a CustomAppBarLayoutBehavior, or this
                    // cast throws.
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)
                            mAppBarLayout.getLayoutParams();
                    ((CustomAppBarLayoutBehavior) params.getBehavior())
                            .scrollEnabled = true;
                    mDemoRc.setNestedScrollingEnabled(false);
                    optionsMenu.findItem(R.id.action_add).setVisible(false);
                    optionsMenu.findItem(R.id.action_reset).setVisible(false);
                    Toast.makeText(this, "Save!!!", Toast.LENGTH_SHORT).show();
                    ArrayList<Exercise> editedExercises = new ArrayList<>();
                    // A new list is needed because the observer clears the adapter's list before
                    // refilling it. Passing that same list would empty it.
                    editedExercises.addAll(exerciseAdapter.exercises);
                    viewModel.exercises.setValue(editedExercises);
                    // Store the edited day back into the plan's saved days
                    AppRepository repository = planRepository;
                    String planCode = plan.plan;
                    int dayIndex = this.dayIndex;
                    List<Exercise> exercises = this.viewModel.exercises.getValue();
                    // The whole plan file is reloaded, and only the current day's exercises are
                    // replaced before every day is written back.
                    ArrayList<DayPlan> week = repository.loadPlanFile(planCode);
                    ArrayList<ExerciseRef> wExercises = new ArrayList<>();
                    for (Exercise e : exercises) {
                        wExercises.add(new ExerciseRef(
                                        e.id,
                                        e.time
                                )
                        );
                    }
                    DayPlan day = week.get(dayIndex);
                    day.exercises = wExercises;
                    JSONArray weekArray = new JSONArray();
                    try {
                        for (
                                int d = 0;
                                d < week.size();
                                ++d
                        ) {
                            DayPlan theDay = week.get(d);
                            JSONObject dayObj = new JSONObject();
                            // Each day's name is rewritten from its position, so index 2 is stored
                            // as "Day 3" whatever its earlier name was.
                            dayObj.put("name", "Day " + (d + 1));
                            dayObj.put("focus", theDay.focus);
                            JSONArray excercisesArray = new JSONArray();
                            for (ExerciseRef ex : theDay.exercises) {
                                JSONObject exObj = new JSONObject();
                                exObj.put("actionId", ex.actionId);
                                exObj.put("time", ex.time);
                                excercisesArray.put(exObj);
                            }
                            dayObj.put("exercises", excercisesArray);
                            weekArray.put(dayObj);
                        }
                    } catch (JSONException e) {
                        // The exception is only logged. The write below still runs with whichever
                        // days were added before it.
                        e.printStackTrace();
                    }
                    // Stores the rebuilt days under the plan code, which is the same code
                    // loadPlanFile reads from.
                    repository.writeVersionedFile(planCode, weekArray.toString());
                } else {
                    // Entering edit mode collapses the app bar, lets the list scroll on its own,
                    // blocks app bar scrolling, and shows add and reset.
                    mAppBarLayout.setExpanded(false, true);
                    mDemoRc.setNestedScrollingEnabled(true);
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)
                            mAppBarLayout.getLayoutParams();
                    ((CustomAppBarLayoutBehavior) params.getBehavior()).scrollEnabled = false;
                    optionsMenu.findItem(R.id.action_add).setVisible(true);
                    optionsMenu.findItem(R.id.action_reset).setVisible(true);
                    item.setTitle(R.string.txt_save);
                }
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReset(RecyclerView.ViewHolder viewHolder) {
        // Starts a drag of the row through the ItemTouchHelper that loadPlan created.
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onChangeRepetition(int position, int repeat) {
        // Shows a picker from 1 to 300, preset to the current count. OK hands the position and the
        // picker to RepetitionPickListener, and cancel just closes the dialog.
        NumberPicker picker = new NumberPicker(this);
        picker.setSaveFromParentEnabled(false);
        picker.setSaveEnabled(true);
        picker.setMinValue(1);
        picker.setMaxValue(300);
        picker.setValue(repeat);
        // FOCUS_BLOCK_DESCENDANTS
        picker.setDescendantFocusability(393216);
        picker.setWrapSelectorWheel(true);
        picker.setValue(repeat);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.txt_change_rep));
        builder.setView(picker);
        builder.setPositiveButton(getString(R.string.txt_ok), new RepetitionPickListener(this, position, picker));
        builder.setNegativeButton(getString(R.string.txt_cancel), null);
        builder.show();
    }

    @Override
    public void onGoPremium() {
        Intent intent = new Intent(this, PremiumActivity.class);
        // The premium screen's result is handled by PremiumResultCallback through premiumLauncher.
        premiumLauncher.launch(intent);
    }

    @Override
    public void onWatchVideo() {
        // Shows the ad only after it has been assigned; until then the user gets a toast.
        if (rewardedAd != null) {
            rewardedAd.show(this, new RewardEarnedListener(this));
        } else {
            Toast.makeText(this, "Can not load video", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Declared after the methods, but still initialized with the other fields during construction,
     * so it is registered before the activity starts.
     */
    public ActivityResultLauncher<Intent> premiumLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new PremiumResultCallback(this)
    );

    @Override
    public void onCloseDialog() {
        finish();
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so each request causes one reload.
        if (needsReload) {
            needsReload = false;
            loadPlan();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
