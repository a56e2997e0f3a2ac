/*
 * Looks up views in a BMIFragment's layout, assigns them to the fragment's fields and attaches
 * click listeners, each of which forwards the click to the fragment's onClick. All the work
 * happens in the constructor. Each clickable view is also kept in a public field of this binding.
 * unbind does nothing, so the fragment's fields and the listeners stay in place after it is
 * called.
 */
package com.talnotec.karate.workout.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.customui.BMIView;

import t2.c_2;

public class BMIFragment_ViewBinding implements Unbinder {
  /**
   * Holds the clickable views. Each is set in the constructor, in the same step that gives the
   * view its listener.
   */
  public View viewKg;
  public View viewLbs;
  public View viewInc;
  public View viewCm;
  public View viewFt;
  public View viewWeight;
  public View viewHeight;
  public View viewEdit;

  /**
   * One local view is reused for each clickable view, in a fixed order: assign it to the
   * fragment's field, keep it here, then attach a listener.
   */
  public BMIFragment_ViewBinding(BMIFragment target, View source) {
    target.bmiView = c_2.b(c_2.c(source, R.id.bmiView, "field 'bmiView'"), R.id.bmiView, "field 'bmiView'", BMIView.class);
    target.mBmiStatus = c_2.b(c_2.c(source, R.id.txt_status_bmi, "field 'mBmiStatus'"), R.id.txt_status_bmi, "field 'mBmiStatus'", TextView.class);
    View view = c_2.c(source, R.id.txt_kg, "field 'mKg' and method 'onClick'");
    target.mKg = c_2.b(view, R.id.txt_kg, "field 'mKg'", TextView.class);
    viewKg = view;
    view.setOnClickListener(new KgClickListener(target));
    view = c_2.c(source, R.id.txt_lbs, "field 'mLbs' and method 'onClick'");
    target.mLbs = c_2.b(view, R.id.txt_lbs, "field 'mLbs'", TextView.class);
    viewLbs = view;
    view.setOnClickListener(new LbsClickListener(target));
    view = c_2.c(source, R.id.txt_inc, "field 'mInc' and method 'onClick'");
    target.mInc = c_2.b(view, R.id.txt_inc, "field 'mInc'", TextView.class);
    viewInc = view;
    view.setOnClickListener(new IncClickListener(target));
    view = c_2.c(source, R.id.txt_cm, "field 'mCm' and method 'onClick'");
    target.mCm = c_2.b(view, R.id.txt_cm, "field 'mCm'", TextView.class);
    viewCm = view;
    view.setOnClickListener(new CmClickListener(target));
    view = c_2.c(source, R.id.txt_ft, "field 'mFt' and method 'onClick'");
    target.mFt = c_2.b(view, R.id.txt_ft, "field 'mFt'", TextView.class);
    viewFt = view;
    view.setOnClickListener(new FtClickListener(target));
    target.mBmiCal = c_2.b(c_2.c(source, R.id.txt_bmi_cal, "field 'mBmiCal'"), R.id.txt_bmi_cal, "field 'mBmiCal'", TextView.class);
    view = c_2.c(source, R.id.edt_weight, "field 'edtWeight' and method 'onClick'");
    target.edtWeight = c_2.b(view, R.id.edt_weight, "field 'edtWeight'", TextView.class);
    viewWeight = view;
    view.setOnClickListener(new WeightClickListener(target));
    view = c_2.c(source, R.id.edt_height, "field 'edtHeight' and method 'onClick'");
    target.edtHeight = c_2.b(view, R.id.edt_height, "field 'edtHeight'", TextView.class);
    viewHeight = view;
    view.setOnClickListener(new HeightClickListener(target));
    // txt_edit is bound only for its click, so the fragment gets no field for it, only a listener.
    view = c_2.c(source, R.id.txt_edit, "method 'onClick'");
    viewEdit = view;
    view.setOnClickListener(new EditClickListener(target));
  }

  /**
   * Empty body: the stored views keep their listeners and the fragment keeps its view references.
   */
  @Override
  public void unbind() {
  }
}
