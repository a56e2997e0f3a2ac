/*
 * Shows a body mass index screen: it inflates the layout, checks for and binds its child views,
 * then shows the stored gender, height unit, weight and height and passes them to a BMIView.
 * updateViews builds a new AdHelper from the context and repaints everything from it. onClick
 * writes the user's choice through that helper and calls updateViews again. Gender changes are
 * also reported to the host through ChangeListener when the host implements it.
 */
package com.talnotec.karate.workout.fragment;

import storage.AdHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import androidx.viewbinding.ViewBindings;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.databinding.FragmentBmiBinding;
import app.exercise.video.ChangeListener;
import app.ui.WeightDialog;

import com.talnotec.karate.workout.customui.BMIView;

import androidx.fragment.app.Fragment;
import com.talnotec.karate.workout.R;

@SuppressLint("NonConstantResourceId")
public class BMIFragment extends Fragment implements View.OnClickListener {

    /**
     * Replaced by a new instance on every updateViews call; null until the first one.
     */
    public AdHelper bmiHelper;
    public FragmentBmiBinding binding;
    /**
     * Host callback; null when the attached context doesn't implement ChangeListener, and again
     * after onDetach.
     */
    public ChangeListener listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Only a context implementing ChangeListener is kept; with any other host, gender changes
        // go unreported.
        if (context instanceof ChangeListener)
            listener = (ChangeListener) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent and without attaching, so the container argument is unused; the
        // root must be a LinearLayout for the cast further down.
        View view = getLayoutInflater().inflate(2131558543, null, false);
        // missingId is set to the id of each view just before its lookup, so when a lookup returns
        // null the exception names the view that failed rather than an earlier one.
        int missingId = 2131361944;
        BMIView bmiView = (BMIView) ViewBindings.findChildViewById(view, R.id.bmiView);
        if (bmiView != null) {
            missingId = 2131362147;
            TextView heightText = (TextView) ViewBindings.findChildViewById(view, R.id.iv_female);
            if (heightText != null) {
                missingId = 2131362158;
                TextView weightText = (TextView) ViewBindings.findChildViewById(view, R.id.iv_male);
                if (weightText != null) {
                    missingId = 2131362876;
                    TextView bmiText = (TextView) ViewBindings.findChildViewById(view, R.id.txt_bmi);
                    if (bmiText != null) {
                        missingId = 2131362888;
                        TextView cmText = (TextView) ViewBindings.findChildViewById(view, R.id.cm);
                        if (cmText != null) {
                            missingId = 2131362908;
                            TextView actionText = (TextView) ViewBindings.findChildViewById(view, R.id.value_weight);
                            if (actionText != null) {
                                missingId = 2131362927;
                                TextView ftText = (TextView) ViewBindings.findChildViewById(view, R.id.feet);
                                if (ftText != null) {
                                    missingId = 2131362934;
                                    // This view and txt_weight at the end are only checked for
                                    // presence; neither is passed into the binding.
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.label_height) != null) {
                                        missingId = 2131362938;
                                        TextView inText = (TextView) ViewBindings.findChildViewById(view, R.id.inch);
                                        if (inText != null) {
                                            missingId = 2131362945;
                                            TextView maleText = (TextView) ViewBindings.findChildViewById(view, R.id.kg);
                                            if (maleText != null) {
                                                missingId = 2131362946;
                                                TextView femaleText = (TextView) ViewBindings.findChildViewById(view, R.id.pound);
                                                if (femaleText != null) {
                                                    missingId = 2131363008;
                                                    TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, R.id.txt_bmi_description);
                                                    if (descriptionText != null) {
                                                        missingId = 2131363032;
                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.txt_weight) != null) {
                                                            LinearLayout root = (LinearLayout) view;
                                                            // Views are passed by position, so reordering these
                                                            // arguments changes which binding field each view
                                                            // lands in.
                                                            this.binding = new FragmentBmiBinding(root, bmiView, heightText,
                                                                    weightText, bmiText, cmText, actionText, ftText,
                                                                    inText, maleText, femaleText, descriptionText);
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns missingId into the resource's
        // full name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared so no callback reaches an activity the fragment has left.
        listener = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs before the listeners are set because it creates bmiHelper, which every click branch
        // uses.
        updateViews();
        // All eight clickable texts share this fragment as listener; onClick tells them apart by
        // view id.
        this.binding.femaleText.setOnClickListener(this);
        this.binding.weightText.setOnClickListener(this);
        this.binding.heightText.setOnClickListener(this);
        this.binding.maleText.setOnClickListener(this);
        this.binding.ftText.setOnClickListener(this);
        this.binding.cmText.setOnClickListener(this);
        this.binding.inText.setOnClickListener(this);
        this.binding.actionText.setOnClickListener(this);
    }

    public final void updateViews() {
        // A new helper on every call, so each repaint reads state through a fresh instance built
        // from the current context.
        this.bmiHelper = new AdHelper(getContext());
        // The same two background resources are swapped between maleText and femaleText depending
        // on isMale.
        if (bmiHelper.isMale()) {
            ((TextView) this.binding.maleText).setBackgroundResource(2131099873);
            ((TextView) this.binding.femaleText).setBackgroundResource(2131099698);
        } else {
            ((TextView) this.binding.maleText).setBackgroundResource(2131099698);
            ((TextView) this.binding.femaleText).setBackgroundResource(2131099873);
        }
        // For unit 1, ftText gets one resource while cmText and inText get the other. A code
        // outside 0 to 2 matches no case and leaves all three backgrounds unchanged.
        switch (this.bmiHelper.getHeightUnit()) {
            case 0:
                ((TextView) this.binding.cmText).setBackgroundResource(2131099873);
                ((TextView) this.binding.inText).setBackgroundResource(2131099698);
                ((TextView) this.binding.ftText).setBackgroundResource(2131099698);
                break;
            case 1:
                ((TextView) this.binding.cmText).setBackgroundResource(2131099698);
                ((TextView) this.binding.inText).setBackgroundResource(2131099698);
                ((TextView) this.binding.ftText).setBackgroundResource(2131099873);
                break;
            case 2:
                ((TextView) this.binding.cmText).setBackgroundResource(2131099698);
                ((TextView) this.binding.inText).setBackgroundResource(2131099873);
                ((TextView) this.binding.ftText).setBackgroundResource(2131099698);
                break;
        }

        // %.1f rounds to one decimal using the default locale, so a weight of 72.46 shows as 72.5
        // followed by the unit string, with a comma separator in some locales.
        String formatweight = String.format("%.1f %s", new Object[]{bmiHelper.getWeightValue(), bmiHelper.getWeightUnit()});
        SpannableString content = new SpannableString(formatweight);
        // Underlines the whole string, from 0 to its length.
        content.setSpan(new UnderlineSpan(), 0, formatweight.length(), 0);
        ((TextView) this.binding.weightText).setText(content);

        Float value = bmiHelper.getHeightValue();
        String units = "";
        // Unlike the background switch above, an unknown code falls into the default and is
        // labelled Cm.
        switch (bmiHelper.getHeightUnit()) {
            case 0:
            default:
                units = "Cm";
                break;
            case 1:
                units = "Ft";
                break;
            case 2:
                units = "In";
        }
        // Reuses formatweight and content for the height text; for example, 5.75 with unit 1 gives
        // "5.8 Ft".
        formatweight = String.format("%.1f %s", new Object[]{value, units});
        content = new SpannableString(formatweight);
        content.setSpan(new UnderlineSpan(), 0, formatweight.length(), 0);
        ((TextView) this.binding.heightText).setText(content);

        // All three casts refer to the same BMIView, and each assignment is followed by invalidate
        // to request a redraw. The description and BMI texts at the end are read from the view
        // only after all three fields are set.
        BMIView bmiView = (BMIView) this.binding.bmiView;
        bmiView.adult = bmiHelper.isAdult();
        bmiView.invalidate();

        BMIView weightView = (BMIView) this.binding.bmiView;
        weightView.weight = bmiHelper.getWeight();
        weightView.invalidate();
        BMIView heightView = (BMIView) this.binding.bmiView;
        // Height comes straight from the CURRENT_HEIGHT preference rather than from
        // getHeightValue, and is divided by 100. A stored 175, also the default when the key is
        // absent, reaches the view as 1.75 whatever unit is displayed.
        heightView.height = bmiHelper.preferences.getFloat("CURRENT_HEIGHT", 175.0F) / 100.0F;
        heightView.invalidate();
        ((TextView) this.binding.descriptionText).setText(((BMIView) this.binding.bmiView).getBodyDescription());
        ((TextView) this.binding.bmiText).setText(String.format("BMI: %.1f (Kg/m2)", new Object[]{((BMIView) this.binding.bmiView).getBmiValue()}));
    }

    /**
     * Gender and height unit pick and redraw; the height, weight and edit texts open the weight
     * dialog.
     */
    @Override
    public void onClick(View view) {
        BMIFragment bMIFragment = this;
        // The height, the weight and the edit text all open the same weight entry dialog.
        switch (view.getId()) {
            case R.id.iv_female /*2131362147*/:
            case R.id.iv_male /*2131362158*/:
            case R.id.value_weight /*2131362908*/:
                // requireActivity throws IllegalStateException if the fragment is not attached;
                // the dialog is shown under the tag enter_weight.
                new WeightDialog().show(bMIFragment.requireActivity().getSupportFragmentManager(), "enter_weight");
                break;
            case R.id.cm /*2131362888*/:
                // Height units: 0 centimetres, 1 feet, 2 inches.
                bMIFragment.bmiHelper.setHeightUnit(0);
                // updateViews rebuilds the helper and repaints, so both the unit backgrounds and
                // the height label reflect the new code at once.
                bMIFragment.updateViews();
                break;
            case R.id.feet /*2131362927*/:
                bMIFragment.bmiHelper.setHeightUnit(1);
                bMIFragment.updateViews();
                break;
            case R.id.inch /*2131362938*/:
                bMIFragment.bmiHelper.setHeightUnit(2);
                bMIFragment.updateViews();
                break;
            // The kg and pound views set the gender flag, true for kg and false for pound, not a
            // weight unit.
            case R.id.kg /*2131362945*/:
                bMIFragment.bmiHelper.setMale(true);
                // The host is notified before the repaint, and the call is skipped when no
                // listener is set.
                if (bMIFragment.listener != null) {
                    bMIFragment.listener.notifyChanged();
                }
                bMIFragment.updateViews();
                break;
            case R.id.pound /*2131362946*/:
                bMIFragment.bmiHelper.setMale(false);
                if (bMIFragment.listener != null) {
                    bMIFragment.listener.notifyChanged();
                }
                bMIFragment.updateViews();
                break;
            default:
                break;
        }
    }

}
