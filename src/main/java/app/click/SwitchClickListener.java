package app.click;

import actions.DeleteListener;
import app.ui.adapter.ExerciseProgressHolder;
import app.ui.adapter.ExerciseSelectViewHolder;
import app.ui.adapter.ProgramCallback;
import app.ui.adapter.ProgramListAdapter;
import app.ui.adapter.SelectableExerciseAdapter;
import app.ui.adapter.WeekGoalAdapter;
import app.ui.adapter.WorkoutProgressAdapter;
import ads.AdManager;
import ads.AdManager2;
import config.RemoteConfig;
import dialogs.HostFragment;
import app.ui.PickerDialogFragment;
import app.ui.WeightDialog;
import forms.InputFragment;
import app.done.listeners.DialogShowListener;
import plan.ProgramList;
import settings.BackupToggleListener;
import storage.AdHelper;
import storage.UserRepository;
import app.food.ui.BaseFragment;
import app.food.ui.NoOpDialogClickListener;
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
import com.talnotec.karate.workout.activity.SelectExerciseActivity;
import com.talnotec.karate.workout.activity.ui.food.AddFoodActivity;
import com.talnotec.karate.workout.activity.ui.food.FoodActivity;
import com.talnotec.karate.workout.activity.ui.food.LearnMoreActivity;
import com.talnotec.karate.workout.activity.ui.food.MyFoodActivity;
import com.talnotec.karate.workout.activity.ui.history.HistoryActivity;
import com.talnotec.karate.workout.activity.ui.home.HomeFragment;
import com.talnotec.karate.workout.activity.ui.premium.PremiumActivity;
import com.talnotec.karate.workout.activity.ui.settings.SettingFragment;
import com.talnotec.karate.workout.activity.ui.trainer.KarateBeltFragment;
import com.talnotec.karate.workout.activity.ui.trainer.PreviewTrainingActivity;
import com.talnotec.karate.workout.activity.ui.trainer.TrainingFragment;
import com.talnotec.karate.workout.activity.ui.weekgoal.SetGoalActivity;
import com.talnotec.karate.workout.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.karate.workout.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.karate.workout.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity;
import com.talnotec.karate.workout.activity.ui.workout.RestTimeActivity;
import com.talnotec.karate.workout.activity.ui.workout.WeekActivity;
import com.talnotec.karate.workout.activity.ui.workout.WorkoutActivity;
import com.talnotec.karate.workout.customui.CustomPreference;
import com.talnotec.karate.workout.customui.CustomViewPager;
import com.talnotec.karate.workout.fragment.BMIFragment;
import com.talnotec.karate.workout.model.DayPlan;
import com.talnotec.karate.workout.model.Exercise;
import com.talnotec.karate.workout.model.ExerciseRef;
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
     * Selects which branch of onClick runs and fixes the runtime type that target is cast to; a
     * mismatched pair throws ClassCastException on the first click.
     */
    public final int caseId;
    public final Object target;

    /**
     * Each caseId expects one concrete target type, listed at the cast that opens its branch;
     * caseId values outside 0..28 reach the default branch.
     */
    public SwitchClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View v) {
        int caseId = this.caseId;
        Object target = this.target;
        // Every branch casts target to its own type before use, so one listener class serves many
        // unrelated screens.
        switch (caseId) {
            case 3:
                FoodActivity food = (FoodActivity) target;
                food.getClass();
                Bundle bundle3 = new Bundle();
                FirebaseAnalytics analytics3 = FirebaseAnalytics.getInstance(food);
                analytics3.a(bundle3, "click_learn_more_scr_food");
                Intent intent2 = new Intent(food, LearnMoreActivity.class);
                intent2.putExtra("DATE", food.selectedDate);
                food.startActivity(intent2);
                break;
            case 4:
                BaseFragment fragment = (BaseFragment) target;
                fragment.getClass();
                Intent intent3 = new Intent(fragment.v(), AddFoodActivity.class);
                fragment.n0(intent3);
                break;
            case 5:
                int myFoodRequestCode = MyFoodActivity.REQUEST_CODE;
                MyFoodActivity food2 = (MyFoodActivity) target;
                food2.getClass();
                Intent intent4 = new Intent(food2, AddFoodActivity.class);
                food2.startActivity(intent4);
                break;
            case 9:
                InputFragment input = (InputFragment) target;
                input.inputLayout.setError(null);
                break;
            case 12:
                int goalRequestCode = SetGoalActivity.REQUEST_CODE;
                SetGoalActivity goal = (SetGoalActivity) target;
                goal.getClass();
                Bundle bundle5 = new Bundle();
                bundle5.putInt("GoalOfWeek", goal.goalOfWeek);
                bundle5.putInt("FirstDayOf", goal.firstDayOfWeek);
                FirebaseAnalytics analytics4 = FirebaseAnalytics.getInstance(goal);
                analytics4.a(bundle5, "click_save_scr_set_goal");
                ((SharedPreferences.Editor) goal.prefs.editor).putInt("GOAL_OF_WEEK", goal.goalOfWeek).commit();
                ((SharedPreferences.Editor) goal.prefs.editor).putInt("FIRST_DAY_OF_WEEK", goal.firstDayOfWeek).commit();
                Intent intent8 = goal.getIntent();
                intent8.putExtra("RESULT", false);
                goal.setResult(-1, intent8);
                goal.finish();
                break;
            case 13:
                int workoutRequestCode = MyWorkoutActivity.REQUEST_CODE;
                MyWorkoutActivity workout = (MyWorkoutActivity) target;
                workout.getClass();
                P3.e_2 dialogBuilder = new P3.e_2(workout);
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
                dialogBuilder.k(inflate);
                // The positive button gets a no-op listener here; DialogShowListener attaches the
                // real handler on show so the dialog can stay open on invalid input.
                dialogBuilder.j(workout.getString(R.string.create), new NoOpDialogClickListener(1));
                dialogBuilder.i(workout.getString(R.string.cancel), null);
                i.g alertDialogCreate = dialogBuilder.e();
                alertDialogCreate.setOnShowListener(new DialogShowListener(editText, numberPicker, workout, alertDialogCreate));
                alertDialogCreate.show();
                break;
            case 14:
                PreviewActivity preview = (PreviewActivity) target;
                preview.getClass();
                l7.k_2 con = new l7.k_2();
                preview.programObject2.setExercises((List) preview.viewModel.exercises.d());
                preview.extras.putString("LIST_EXERCISE", con.e(preview.programObject2));
                int id = v.getId();
                if (id == R.id.btn_playAll) {
                    int size = ((List) preview.viewModel.exercises.d()).size();
                    int savedProgress = preview.savedProgress;
                    // Saved progress resumes only when it lies strictly inside the list; 0, a
                    // negative value or one at or past the end starts from the first exercise.
                    if (savedProgress > 0 && savedProgress < size) {
                        preview.extras.putInt("PROGRESS", savedProgress);
                    } else {
                        preview.extras.putInt("PROGRESS", 0);
                    }
                } else if (id == R.id.button_restart) {
                    preview.extras.putInt("PROGRESS", 0);
                }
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
            case 16:
                WeekGoalAdapter adapter = (WeekGoalAdapter) target;
                q0.q_2 fragment2 = adapter.fragment;
                Bundle bundle6 = new Bundle();
                FirebaseAnalytics analytics5 = FirebaseAnalytics.getInstance(fragment2.x());
                analytics5.a(bundle6, "click_day_in_week_goal_scr_home");
                Intent intent9 = new Intent(fragment2.v(), HistoryActivity.class);
                fragment2.n0(intent9);
                break;
            case 17:
                ExerciseProgressHolder holder = (ExerciseProgressHolder) target;
                // b() returns -1 when the holder is no longer bound to a position, so the click is
                // dropped rather than reading a stale item.
                if (holder.b() != -1) {
                    WorkoutProgressAdapter adapter2 = holder.adapter;
                    ProgramObject programObject = (ProgramObject) adapter2.programs.get(holder.b());
                    int id2 = v.getId();
                    if (id2 != R.id.buttonItem) {
                        if (id2 != R.id.delete) {
                            if (id2 == R.id.startItem && adapter2.activity != null) {
                                adapter2.activity.needsRefresh = true;
                                Intent intent10 = new Intent(adapter2.activity, CustomMyWorkoutActivity.class);
                                android.os.Bundle bundle7 = new Bundle();
                                bundle7.putInt("CUSTOM_ID", programObject.id);
                                intent10.putExtras(bundle7);
                                adapter2.activity.startActivity(intent10);
                                break;
                            }
                        } else if (adapter2.activity != null) {
                            int id3 = programObject.id;
                            P3.e_2 dialog = new P3.e_2(adapter2.activity);
                            String string2 = adapter2.activity.getString(R.string.dialog_delete_title);
                            ((i.d_2) dialog.b).d = string2;
                            dialog.i(adapter2.activity.getString(android.R.string.cancel), null);
                            dialog.j(adapter2.activity.getString(android.R.string.ok), new DeleteListener(adapter2.activity, id3, 1));
                            dialog.l();
                            break;
                        }
                    } else if (adapter2.activity != null) {
                        Bundle bundle8 = new Bundle();
                        bundle8.putParcelable("PLAN", programObject);
                        // Multi-day programs open the week view; a single-day program opens either
                        // the rest screen or the preview depending on whether day one has
                        // exercises.
                        if (programObject.total > 1) {
                            Intent intent11 = new Intent(adapter2.activity, WeekActivity.class);
                            intent11.putExtras(bundle8);
                            adapter2.activity.startActivity(intent11);
                        } else if (programObject.total == 1) {
                            List days = adapter2.activity.dayRepository.getDays(programObject.plan);
                            // An empty first day is treated as a rest day and passed on as
                            // DAY_NUMBER 1.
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
                                break;
                            }
                        }
                    }
                }
                break;
            case 19:
                ExerciseSelectViewHolder exerciseSelect = (ExerciseSelectViewHolder) target;
                int position = exerciseSelect.b();
                if (position != -1) {
                    SelectableExerciseAdapter data = exerciseSelect.adapter;
                    Exercise exercise = (Exercise) data.exercises.get(position);
                    SelectExerciseActivity parent = data.parentActivity;
                    // Premium exercises are locked for non-premium users; the premium screen is
                    // opened for result with request code 1111.
                    if (exercise.premium == 1 && !data.progressRepo.isPremium()) {
                        Toast.makeText(data.activity, "Please join premium member!", 0).show();
                        if (parent != null) {
                            Intent intent14 = new Intent(parent, PremiumActivity.class);
                            parent.startActivityForResult(intent14, 1111);
                            break;
                        }
                    } else if (parent != null) {
                        Intent intent15 = new Intent(parent, ExerciseDetailActivity.class);
                        android.os.Bundle bundle9 = new Bundle();
                        bundle9.putParcelable("ExerciseObject", exercise);
                        intent15.putExtras(bundle9);
                        parent.startActivity(intent15);
                        break;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
                break;
            case 23:
                PickerDialogFragment pickerDialog = (PickerDialogFragment) target;
                pickerDialog.getClass();
                int id4 = v.getId();
                if (id4 != R.id.btn_cancel) {
                    if (id4 == R.id.btn_ok) {
                        pickerDialog.q0(false, false);
                        CustomMyWorkoutActivity activity2 = (CustomMyWorkoutActivity) pickerDialog.listener;
                        ProgramList list = activity2.programList;
                        List<ExerciseRef> dayExercises = ((DayPlan) list.days.get(activity2.dayIndex)).exercises;
                        int slot = activity2.exerciseIndex;
                        // Replaces the exercise at the slot chosen before the picker opened;
                        // dayIndex and exerciseIndex must still point into the list.
                        dayExercises.set(slot, pickerDialog.action);
                        activity2.adapter.e();
                        break;
                    }
                } else {
                    pickerDialog.q0(false, false);
                    break;
                }
                break;
            case 27:
                HostFragment host2 = (HostFragment) target;
                host2.getClass();
                int id7 = v.getId();
                if (id7 == R.id.btn_close) {
                    host2.p0();
                    break;
                }
                break;
            case 28:
                WeightDialog weight = (WeightDialog) target;
                weight.getClass();
                switch (v.getId()) {
                    case R.id.btnCancel /* 2131361966 */:
                        weight.q0(false, false);
                        return;
                    case R.id.btnSave /* 2131361970 */:
                        boolean isWeight = false;
                        boolean isHeight = false;

                        try {
                            // An empty or unparsable weight leaves isWeight false, and the save is
                            // refused with an "Invalid weight" toast.
                            if (!((EditText) weight.binding.weightInput).getText().toString().isEmpty()) {
                                float weightValue = Float.valueOf(((EditText) weight.binding.weightInput).getText().toString());
                                if (!weight.prefs.isMetric()) {
                                    weightValue = (float) (weightValue * 0.453592);
                                }

                                // The range is checked in kilograms, 15..500 kg, after converting
                                // pounds when the unit is not metric.
                                if (weightValue >= 15.0f && weightValue <= 500.0f) {
                                    isWeight = true;
                                }
                            }
                        } catch (NumberFormatException e) {
                        }

                        // Height is only checked once weight is valid, so a bad weight is always
                        // reported before a bad height.
                        if (isWeight) {
                            try {
                                if (!((EditText) weight.binding.heightInput).getText().toString().isEmpty()) {
                                    float heightValue = Float.valueOf(((EditText) weight.binding.heightInput).getText().toString());
                                    // Height unit 1 is feet and 2 is inches, both converted to
                                    // centimetres; 6 ft gives 182.88 cm and 70 in gives 177.8 cm.
                                    if (weight.prefs.getHeightUnit() == 1) {
                                        heightValue = (float) (heightValue * 30.48d);
                                    } else if (weight.prefs.getHeightUnit() == 2) {
                                        heightValue = (float) (heightValue * 2.54d);
                                    }

                                    if (heightValue >= 80.0f && heightValue <= 250.0f) {
                                        isHeight = true;
                                    }
                                }
                            } catch (NumberFormatException e) {
                            }
                        }

                        if (isWeight && isHeight) {
                            AdHelper weightPrefs = weight.prefs;
                            // The raw entered weight is parsed again and converted once with the
                            // pound factor when not metric.
                            float enteredWeight = Float.valueOf(((EditText) weight.binding.weightInput).getText().toString());
                            float storedWeight = !weightPrefs.isMetric() ? enteredWeight * 0.45359236f : enteredWeight;
                            SharedPreferences.Editor weightEditor = (SharedPreferences.Editor) weightPrefs.editor;
                            weightEditor.putFloat("CURRENT_WEIGHT", storedWeight);
                            weightEditor.commit();
                            // The raw entered number is saved as height, without the feet or inch
                            // conversion used in the range check.
                            weight.prefs.setHeight(Float.valueOf(((EditText) weight.binding.heightInput).getText().toString()));
                            BMIFragment bmiFragment = (BMIFragment) weight.v().w().D("BMI_FRAGMENT");
                            bmiFragment.refresh();
                            UserObject user = new UserObject();
                            // The record date is whole days since the epoch, so several saves on
                            // one day share a date value.
                            user.setDate(TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis()));
                            user.setWeight(weight.prefs.getWeight());
                            user.setHeight(((SharedPreferences) weight.prefs.preferences).getFloat("CURRENT_HEIGHT", 175.0f));
                            UserRepository repository = weight.viewModel.repository;
                            repository.getClass();
                            // The user record is written on the database executor so the insert
                            // does not run on the UI thread.
                            UserDatabase.databaseExecutor.execute(new DispatchRunnable(23, repository, user));
                            if (weight.changeListener != null) {
                                weight.changeListener.notifyChanged();
                            }

                            weight.q0(false, false);
                        } else {
                            if (isWeight) {
                                Toast.makeText(weight.v(), "Invalid height", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(weight.v(), "Invalid weight", Toast.LENGTH_SHORT).show();
                            }
                        }
                        return;
                    case R.id.cm /* 2131362888 */:
                        // Changing a unit only updates the preference and redraws; entered text is
                        // left as typed.
                        weight.prefs.setHeightUnit(0);
                        weight.updateViews();
                        return;
                    case R.id.feet /* 2131362927 */:
                        weight.prefs.setHeightUnit(1);
                        weight.updateViews();
                        return;
                    case R.id.inch /* 2131362938 */:
                        weight.prefs.setHeightUnit(2);
                        weight.updateViews();
                        return;
                    case R.id.kg /* 2131362945 */:
                        weight.prefs.setMetricUnits(true);
                        weight.updateViews();
                        return;
                    case R.id.pound /* 2131362946 */:
                        weight.prefs.setMetricUnits(false);
                        weight.updateViews();
                        return;
                    default:
                        return;
                }
            default:
                ((com.google.android.material.datepicker.k_2) target).w0();
                throw null;
        }
    }
}
