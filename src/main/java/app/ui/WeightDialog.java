/*
 * Dialog fragment for entering body weight and height, with kilogram or pound and centimetre, foot
 * or inch toggles. updateViews highlights the chosen units from the AdHelper preferences and fills
 * both fields with the saved values; the unit buttons change a preference and call it again. Save
 * parses both fields and range-checks them in kilograms and centimetres. It then stores the
 * values, refreshes the BMIFragment, writes a dated UserObject through the activity-scoped
 * BodyMetricsViewModel's repository, tells any ChangeListener host and closes. The fragment is
 * retained across configuration changes, which its onDestroyView handling depends on.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.fragment.BMIFragment;
import com.talnotec.karate.workout.model.UserObject;
import com.talnotec.karate.workout.utils.UserDatabase;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.databinding.DialogWeightBinding;
import app.exercise.video.ChangeListener;

import data.InsertUserTask;
import storage.AdHelper;
import storage.UserRepository;

import metrics.BodyMetricsViewModel;

public class WeightDialog extends DialogFragment implements View.OnClickListener
{
    /**
     * These fields hold the binding's unit and input views under their own names; onCreateView
     * must set them before updateViews reads them.
     */
    public TextView mKg;

    public TextView mLbs;

    public EditText edtWeight;

    public EditText edtHeight;

    public TextView mFt;

    public TextView mInc;

    public TextView mCm;

    public AdHelper prefs;
    /**
     * Set in onAttach only when the activity implements ChangeListener, and cleared in onDetach.
     */
    public ChangeListener changeListener;
    public BodyMetricsViewModel viewModel;
    public DialogWeightBinding binding;


    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_weight, container, false);
        binding = DialogWeightBinding.bind(view);
        mKg = (TextView) binding.kg;
        mLbs = (TextView) binding.pound;
        edtWeight = (EditText) binding.weightInput;
        edtHeight = (EditText) binding.heightInput;
        mFt = (TextView) binding.feet;
        mInc = (TextView) binding.inch;
        mCm = (TextView) binding.cm;

        // The model is scoped to the activity, so the saved metrics reach the same repository the
        // BMI screen uses.
        viewModel = new ViewModelProvider(this.requireActivity()).get(BodyMetricsViewModel.class);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        updateViews();
        // All seven views share onClick, which tells them apart by id; updateViews runs first, so
        // fields and highlights are filled before any click.
        for (View clickable : new View[]{binding.kg, binding.pound, binding.cm, binding.feet, binding.inch, binding.btnCancel, binding.btnSave})
        {
            clickable.setOnClickListener(this);
        }
    }

    @SuppressLint("DefaultLocale")
    public void updateViews()
    {
        // Made anew on every refresh, so the unit toggles and conversions read the latest saved
        // units.
        prefs = new AdHelper(this.requireActivity());

        if(prefs.isMetric())
        {
            mKg.setBackgroundResource(R.color.colorWorkout);
            mLbs.setBackgroundResource(R.color.Gray);
        }
        else
        {
            mKg.setBackgroundResource(R.color.Gray);
            mLbs.setBackgroundResource(R.color.colorWorkout);
        }

        // Height units: 0 is centimetres, 1 is feet, 2 is inches. Any other value leaves all three
        // highlights unchanged.
        switch (prefs.getHeightUnit())
        {
            case 0:
                mCm.setBackgroundResource(R.color.colorWorkout);
                mInc.setBackgroundResource(R.color.Gray);
                mFt.setBackgroundResource(R.color.Gray);
                break;

            case 1:
                mCm.setBackgroundResource(R.color.Gray);
                mInc.setBackgroundResource(R.color.Gray);
                mFt.setBackgroundResource(R.color.colorWorkout);
                break;

            case 2:
                mCm.setBackgroundResource(R.color.Gray);
                mInc.setBackgroundResource(R.color.colorWorkout);
                mFt.setBackgroundResource(R.color.Gray);
                break;
        }

        // With locales that use a decimal comma, "%.1f" prints 70,5, and Float.valueOf rejects
        // that, so the comma is turned into a dot.
        String weight = String.format( "%.1f", prefs.getWeightValue()).replace(",", ".");
        // Both fields are filled from the saved values, so each call replaces whatever was typed.
        edtWeight.setText(weight);

        String height = String.format( "%.1f", prefs.getHeightValue()).replace(",", ".");
        edtHeight.setText(height);
    }

    /**
     * Units pick and redraw; save checks the entries, stores them, records the weight and closes.
     */
    @Override
    public void onClick(View v)
    {
            WeightDialog weight = this;
            weight.getClass();
            switch (v.getId()) {
                case R.id.btnCancel /* 2131361966 */:
                    weight.dismiss();
                    return;
                case R.id.btnSave /* 2131361970 */:
                    boolean isWeight = false;
                    boolean isHeight = false;

                    try {
                        // An empty or unparsable weight leaves isWeight false, and the save is
                        // refused with an "Invalid weight" toast.
                        if (!((EditText) weight.binding.weightInput).getText().toString().isEmpty()) {
                            float weightValue = Float.valueOf(((EditText) weight.binding.weightInput).getText().toString());
                            // With pounds selected, 154 becomes about 69.85 kg and passes, while
                            // 20 becomes about 9.07 kg and is refused.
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

                                // Checked in centimetres: 2.5 ft is 76.2 cm and is refused, while
                                // 5.5 ft is 167.64 cm and passes. Any unit other than 1 or 2 is
                                // taken as centimetres.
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
                        // The stored weight is always in kilograms, so 154 lb is saved as about
                        // 69.85.
                        float storedWeight = !weightPrefs.isMetric() ? enteredWeight * 0.45359236f : enteredWeight;
                        SharedPreferences.Editor weightEditor = (SharedPreferences.Editor) weightPrefs.editor;
                        weightEditor.putFloat("CURRENT_WEIGHT", storedWeight);
                        weightEditor.commit();
                        // The height is saved in centimetres, converted from feet or inches as in
                        // the range check.
                        float enteredHeight = Float.valueOf(((EditText) weight.binding.heightInput).getText().toString());
                        int heightUnit = weight.prefs.getHeightUnit();
                        // Unit 0, or any value other than 1 or 2, saves the entered height
                        // unchanged as centimetres.
                        weight.prefs.setHeight(heightUnit == 1 ? enteredHeight * 30.48f : heightUnit == 2 ? enteredHeight * 2.54f : enteredHeight);
                        // Saving needs a BMIFragment tagged BMI_FRAGMENT in the activity; its
                        // updateViews runs after both values are stored.
                        BMIFragment bmiFragment = (BMIFragment) weight.requireActivity().getSupportFragmentManager().findFragmentByTag("BMI_FRAGMENT");
                        bmiFragment.updateViews();
                        UserObject user = new UserObject();
                        // The record date is whole days since the epoch, so several saves on
                        // one day share a date value.
                        user.setDate(TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis()));
                        user.setWeight(weight.prefs.getWeight());
                        // Height is read straight from the preferences under CURRENT_HEIGHT,
                        // giving 175 if that key is absent.
                        user.setHeight(((SharedPreferences) weight.prefs.preferences).getFloat("CURRENT_HEIGHT", 175.0f));
                        UserRepository repository = weight.viewModel.repository;
                        repository.getClass();
                        // The user record is written on the database executor so the insert
                        // does not run on the UI thread.
                        UserDatabase.databaseExecutor.execute(new InsertUserTask(repository, user));
                        // Null when the activity does not implement ChangeListener or after
                        // onDetach; then no host is told.
                        if (weight.changeListener != null) {
                            weight.changeListener.notifyChanged();
                        }

                        weight.dismiss();
                    } else {
                        // isWeight being true here means the weight passed and only the height
                        // failed.
                        if (isWeight) {
                            Toast.makeText(weight.requireActivity(), "Invalid height", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(weight.requireActivity(), "Invalid weight", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return;
                case R.id.cm /* 2131362888 */:
                    // Changing a unit only updates the preference and redraws; entered text is
                    // left as typed.
                    weight.prefs.setHeightUnit(0);
                    // The new unit is stored first, so updateViews highlights it and refills the
                    // fields from the saved values.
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
                    // The weight unit changes how save reads the typed number: after choosing
                    // pounds, 70 is taken as about 31.75 kg.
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
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        // The host is told only if the activity implements the listener; otherwise the change goes
        // out unannounced.
        if(context instanceof ChangeListener)
        {
            this.changeListener = (ChangeListener) context;
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Dropped on detach so the dialog does not hold on to a finished activity.
        this.changeListener = null;
    }

    @Override
    public void onDestroyView()
    {
        // onCreate retains this fragment, so this branch runs; clearing the dismiss message stops
        // the old dialog's teardown during a rotation from dismissing the retained fragment.
        if (getDialog() != null && getRetainInstance())
        {
            getDialog().setDismissMessage(null);
        }

        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Retained across configuration changes, so fields survive while onAttach and onCreateView
        // run again for the new activity.
        setRetainInstance(true);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null)
        {
            // Full width, height sized to the content, and a transparent background so the
            // layout's own background shows.
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
