/*
 * Collects weight and height during first setup, with a switch between metric and imperial units.
 * applyUnitDefaults resets picker ranges, starting values, unit labels and the SetupViewModel
 * fields for whichever system isMetric selects. It also stores that choice through
 * prefs.setMetricUnit. The unit radio group and the three pickers each get a listener that
 * receives this fragment. viewModel is taken from l0_2 in h0 and prefs from C0() in v0, and
 * applyUnitDefaults needs both to be set.
 */
package com.talnotec.karate.workout.activity.ui.firstsetup.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.o_2;
import androidx.lifecycle.l0_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.karate.workout.R;

import utils.AppSettings;

import viewmodel.SetupViewModel;

import callback.UnitChangeListener;
import callback.HeightFeetChangeListener;
import callback.HeightInchChangeListener;
import callback.WeightChangeListener;

public class UserInfoSetupFragment extends o_2 {
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.rgUnit)
    public RadioGroup rgUnit;
    @BindView(R.id.npWeight1)
    public NumberPicker npWeight;
    @BindView(R.id.npHeight1)
    public NumberPicker npHeight1;
    @BindView(R.id.npHeight2)
    public NumberPicker npHeight2;
    @BindView(R.id.txt_weight_unit)
    public TextView tvWeightUnit;
    @BindView(R.id.txt_height_unit_1)
    public TextView tvHeightUnit1;
    @BindView(R.id.txt_height_unit_2)
    public TextView tvHeightUnit2;
    public AppSettings prefs;
    /**
     * Starts true, so the first applyUnitDefaults call in v0 lays out metric pickers. Changing
     * this field alone does not alter the screen until applyUnitDefaults runs again.
     */
    public boolean isMetric = true;

    public SetupViewModel viewModel;

    public UserInfoSetupFragment(){

    }

    @Override
    public final View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_info_setup, container, false);
        ButterKnife.a(rootView, this);

        return rootView;
    }

    @Override
    public final void v0(Bundle savedInstanceState, View view) {
        prefs = new AppSettings(C0());

        // Hides the second height picker and its label first. applyUnitDefaults then sets them to
        // INVISIBLE for metric or VISIBLE for imperial.
        npHeight2.setVisibility(View.GONE);
        tvHeightUnit2.setVisibility(View.GONE);

        applyUnitDefaults();

        rgUnit.setOnCheckedChangeListener(new UnitChangeListener(this));

        npHeight1.setOnValueChangedListener(new HeightFeetChangeListener(this));
        npHeight2.setOnValueChangedListener(new HeightInchChangeListener(this));
        npWeight.setOnValueChangedListener(new WeightChangeListener(this));
    }

    // Resets pickers, unit labels and view-model values for the selected unit system
    public final void applyUnitDefaults() {
        // Metric height runs 70 to 230 cm and starts at 170; weight runs 30 to 250 kg and starts
        // at 65. The view model gets the same starting numbers, so it matches the pickers before
        // the user changes anything.
        if (isMetric) {
            npHeight1.setMinValue(70);
            npHeight1.setMaxValue(230);
            npHeight1.setValue(170);
            npWeight.setMinValue(30);
            npWeight.setMaxValue(250);
            npWeight.setValue(65);

            prefs.setMetricUnit(true);

            tvWeightUnit.setText("KG");
            tvHeightUnit1.setText("CM");
            // INVISIBLE keeps the space of the inch picker and its label in the layout, whereas v0
            // had set them to GONE.
            npHeight2.setVisibility(View.INVISIBLE);
            tvHeightUnit2.setVisibility(View.INVISIBLE);
            viewModel.weight = 65;
            viewModel.height1 = 170;
            viewModel.metric = true;
        } else {
            // Imperial weight runs 66 to 500 lb and starts at 154. Height is split into feet (0 to
            // 8, starting at 5) and inches (0 to 11, starting at 6), so the default reads 5 Ft 6
            // Inc.
            prefs.setMetricUnit(false);

            npWeight.setMinValue(66);
            npWeight.setMaxValue(500);
            npWeight.setValue(154);
            npHeight1.setMinValue(0);
            npHeight1.setMaxValue(8);
            npHeight1.setValue(5);
            npHeight2.setMinValue(0);
            npHeight2.setMaxValue(11);
            npHeight2.setValue(6);

            tvWeightUnit.setText("LB");
            tvHeightUnit1.setText("Ft");
            tvHeightUnit2.setText("Inc");
            npHeight2.setVisibility(View.VISIBLE);
            tvHeightUnit2.setVisibility(View.VISIBLE);

            // The view model mirrors the starting picker values: weight 154, height1 5 feet,
            // height2 6 inches, metric false.
            viewModel.weight = 154;
            viewModel.height1 = 5;
            viewModel.height2 = 6;
            viewModel.metric = false;
        }
    }

    @Override
    public final void h0(Bundle savedInstanceState) {
        super.h0(savedInstanceState);
        // viewModel is assigned here rather than in v0. Because applyUnitDefaults writes to it,
        // this assignment must happen before v0 calls that method.
        this.viewModel = new l0_2(I()).a(SetupViewModel.class);
    }
}
