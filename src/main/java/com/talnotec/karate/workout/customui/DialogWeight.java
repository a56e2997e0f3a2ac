package com.talnotec.karate.workout.customui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.fragment.BMIFragment;
import com.talnotec.karate.workout.utils.UserDatabase;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import model.UserMetrics;

import data.AppSettings;
import data.InsertUserTask;
import data.UserRepository;

import metrics.BodyMetricsViewModel;

public class DialogWeight extends DialogFragment
{
    @BindView(R.ViewIds.txt_kg)
    public TextView mKg;

    @BindView(R.ViewIds.txt_lbs)
    public TextView mLbs;

    @BindView(R.ViewIds.edt_weight_input)
    public EditText edtWeight;

    @BindView(R.ViewIds.edt_height_input)
    public EditText edtHeight;

    @BindView(R.ViewIds.txt_ft)
    public TextView mFt;

    @BindView(R.ViewIds.txt_inc)
    public TextView mInc;

    @BindView(R.ViewIds.txt_cm)
    public TextView mCm;

    public AppSettings prefs;
    public BMIFragment.WeightChangeListener listener;
    public BodyMetricsViewModel viewModel;


    @Override
    public View i0(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_weight, container, false);
        ButterKnife.a(view, this);

        // The model is scoped to the activity, so the saved metrics reach the same repository the
        // BMI screen uses.
        viewModel = new ViewModelProvider(this.I()).get(BodyMetricsViewModel.class);

        return view;
    }

    @Override
    public void v0(Bundle savedInstanceState, View view)
    {
        refreshUnitViews();
    }

    @SuppressLint("DefaultLocale")
    public void refreshUnitViews()
    {
        // Made anew on every refresh, so the unit toggles and conversions read the latest saved
        // units.
        prefs = new AppSettings(this.I());

        if(prefs.isWeightInKg())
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
        String weight = String.format( "%.1f", prefs.getWeight()).replace(",", ".");
        edtWeight.setText(weight);

        String height = String.format( "%.1f", prefs.getHeight()).replace(",", ".");
        edtHeight.setText(height);
    }

    @OnClick({R.ViewIds.txt_kg, R.ViewIds.txt_lbs, R.ViewIds.txt_cm, R.ViewIds.txt_inc,
        R.ViewIds.txt_ft, R.ViewIds.btn_cancel_weight, R.ViewIds.btn_enter_weight})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.ViewIds.txt_kg:
                prefs.setWeightInKg(true);
                refreshUnitViews();
                break;

            case R.ViewIds.txt_lbs:
                prefs.setWeightInKg(false);
                refreshUnitViews();
                break;

            case R.ViewIds.txt_ft:
                prefs.setHeightUnit(1);
                refreshUnitViews();
                break;

            case R.ViewIds.txt_inc:
                prefs.setHeightUnit(2);
                refreshUnitViews();
                break;

            case R.ViewIds.txt_cm:
                prefs.setHeightUnit(0);
                refreshUnitViews();
                break;

            case R.ViewIds.btn_cancel_weight:
                N0(false, false);
                break;

            case R.ViewIds.btn_enter_weight:
                boolean validWeight = true;
                boolean validHeight = true;
                float currentWeight;
                float currentHeight;

                try
                {
                    if(!edtWeight.getText().toString().isEmpty())
                    {
                        currentWeight = Float.valueOf(edtWeight.getText().toString());

                        if(!prefs.isWeightInKg())
                        {
                            // Pounds to kilograms for the range check only; 150 lb becomes about
                            // 68.0 kg.
                            currentWeight = (float) (currentWeight * 0.453592);
                        }

                        // Valid weight is 15 to 500 kg, checked after the conversion, so in pounds
                        // the limits are about 33 to 1102.
                        if(currentWeight < 15f || currentWeight > 500f)
                        {
                            validWeight = false;
                        }
                    }
                    else
                    {
                        validWeight = false;
                    }
                }
                catch (NumberFormatException e)
                {
                    validWeight = false;
                }

                if(!validWeight)
                {
                    Toast.makeText(this.I(), "Invalid weight", Toast.LENGTH_SHORT).show();
                    return;
                }

                try
                {
                    if(!edtHeight.getText().toString().isEmpty())
                    {
                        currentHeight = Float.valueOf(edtHeight.getText().toString());

                        // height unit 1 is feet, 2 is inches
                        if(this.prefs.getHeightUnit() == 1)
                        {
                            // Feet to centimetres: 5.9 ft becomes about 179.8 cm, within the 80 to
                            // 250 cm range.
                            currentHeight = (float) (currentHeight * 30.48);
                        }
                        else if(this.prefs.getHeightUnit() == 2)
                        {
                            currentHeight = (float) (currentHeight * 2.54);
                        }

                        if(currentHeight < 80f || currentHeight > 250f)
                        {
                            validHeight = false;
                        }
                    }
                    else
                    {
                        validHeight = false;
                    }
                }
                catch (NumberFormatException e)
                {
                    validHeight = false;
                }


                if (!validHeight)
                {
                    Toast.makeText(this.I(), "Invalid height", Toast.LENGTH_SHORT).show();
                    return;
                }
                else
                {
                    // The text is parsed again and converted with a slightly different factor;
                    // validation already showed it parses.
                    float weight = Float.valueOf(edtWeight.getText().toString());
                    if (!prefs.isWeightInKg())
                    {
                        weight *= 0.45359236f;
                    }

                    prefs.editor.putFloat("CURRENT_WEIGHT", weight);
                    prefs.editor.commit();
                    // Height is stored as typed, without the feet or inch conversion used for the
                    // check.
                    prefs.setHeight(Float.valueOf(edtHeight.getText().toString()));

                    // The BMI fragment must already be in the activity under this tag; if it is
                    // missing, the cast gives null and refreshBmi throws.
                    BMIFragment bmiFragment = (BMIFragment)I().D0().E("BMI_FRAGMENT");
                    bmiFragment.refreshBmi();

                    UserMetrics userMetrics = new UserMetrics();
                    // The date is whole days since the epoch, taken from UTC milliseconds, so one
                    // entry per day can be keyed by it.
                    userMetrics.date = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
                    userMetrics.age = prefs.getAge();
                    userMetrics.height = prefs.preferences.getFloat("CURRENT_HEIGHT", 175.0f);

                    UserRepository repository = viewModel.repository;
                    // The database insert runs on the write executor, keeping it off the main
                    // thread.
                    UserDatabase.writeExecutor.execute(new InsertUserTask(repository, userMetrics));

                    BMIFragment.WeightChangeListener listener = this.listener;
                    if (listener != null)
                    {
                        listener.onWeightChanged();
                    }

                    N0(false, false);
                }
                break;
        }
    }

    @Override
    public void e0(Context context)
    {
        super.e0(context);

        // The host is told only if the activity implements the listener; otherwise the change goes
        // out unannounced.
        if(context instanceof BMIFragment.WeightChangeListener)
        {
            this.listener = (BMIFragment.WeightChangeListener) context;
        }
    }

    @Override
    public void l0()
    {
        super.l0();
        // Dropped on detach so the dialog does not hold on to a finished activity.
        this.listener = null;
    }

    @Override
    public void k0()
    {
        if (G0 != null && P())
        {
            G0.setDismissMessage(null);
        }

        super.k0();
    }

    @Override
    public void h0(Bundle savedInstanceState)
    {
        super.h0(savedInstanceState);

        H0(true);
    }

    @Override
    public void t0()
    {
        super.t0();
        Dialog dialog = G0;
        if (dialog != null)
        {
            // Full width, height sized to the content, and a transparent background so the
            // layout's own background shows.
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
