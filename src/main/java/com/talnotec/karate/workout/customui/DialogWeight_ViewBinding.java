/*
 * Binds DialogWeight's unit labels, weight and height inputs, and enter and cancel buttons to
 * views in its layout. It attaches one debouncing click listener to each clickable view, and each
 * listener forwards to the dialog's onClick. The clickable views are kept in fields so that unbind
 * can detach their listeners.
 */
package com.talnotec.karate.workout.customui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.karate.workout.R;

public class DialogWeight_ViewBinding implements Unbinder {
  public View viewTxtKg;

  public View viewTxtLbs;

  public View viewTxtInc;

  public View viewTxtCm;

  public View viewTxtFt;

  public View viewBtnEnterWeight;

  public View viewBtnCancelWeight;

  /**
   * The five unit labels are both fields and click targets, so one lookup serves both. The two
   * EditTexts are fields only, and the two buttons are click targets only. Every lookup is
   * required, so a layout missing any of these ids fails here.
   */
  public DialogWeight_ViewBinding(final DialogWeight target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.txt_kg, "field 'mKg' and method 'onClick'");
    target.mKg = Utils.castView(view, R.id.txt_kg, "field 'mKg'", TextView.class);
    viewTxtKg = view;
    view.setOnClickListener(new KgClickListener(target));
    view = Utils.findRequiredView(source, R.id.txt_lbs, "field 'mLbs' and method 'onClick'");
    target.mLbs = Utils.castView(view, R.id.txt_lbs, "field 'mLbs'", TextView.class);
    viewTxtLbs = view;
    view.setOnClickListener(new LbsClickListener(target));
    view = Utils.findRequiredView(source, R.id.txt_inc, "field 'mInc' and method 'onClick'");
    target.mInc = Utils.castView(view, R.id.txt_inc, "field 'mInc'", TextView.class);
    viewTxtInc = view;
    view.setOnClickListener(new IncClickListener(target));
    view = Utils.findRequiredView(source, R.id.txt_cm, "field 'mCm' and method 'onClick'");
    target.mCm = Utils.castView(view, R.id.txt_cm, "field 'mCm'", TextView.class);
    viewTxtCm = view;
    view.setOnClickListener(new CmClickListener(target));
    view = Utils.findRequiredView(source, R.id.txt_ft, "field 'mFt' and method 'onClick'");
    target.mFt = Utils.castView(view, R.id.txt_ft, "field 'mFt'", TextView.class);
    viewTxtFt = view;
    view.setOnClickListener(new FtClickListener(target));
    target.edtWeight = Utils.castView(Utils.findRequiredView(source, R.id.edt_weight, "field 'edtWeight'"), R.id.edt_weight, "field 'edtWeight'", EditText.class);
    target.edtHeight = Utils.castView(Utils.findRequiredView(source, R.id.edt_height, "field 'edtHeight'"), R.id.edt_height, "field 'edtHeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_enter_weight, "method 'onClick'");
    viewBtnEnterWeight = view;
    view.setOnClickListener(new EnterClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_cancel_weight, "method 'onClick'");
    viewBtnCancelWeight = view;
    view.setOnClickListener(new CancelClickListener(target));
  }

  /**
   * Detaches each listener and drops the stored view, which ends the view's reference to the
   * dialog through its listener. It assumes the constructor set all seven fields. After one call
   * they are null, so it must run only once.
   */
  @Override
  public void unbind() {
    viewTxtKg.setOnClickListener(null);
    viewTxtKg = null;
    viewTxtLbs.setOnClickListener(null);
    viewTxtLbs = null;
    viewTxtInc.setOnClickListener(null);
    viewTxtInc = null;
    viewTxtCm.setOnClickListener(null);
    viewTxtCm = null;
    viewTxtFt.setOnClickListener(null);
    viewTxtFt = null;
    viewBtnEnterWeight.setOnClickListener(null);
    viewBtnEnterWeight = null;
    viewBtnCancelWeight.setOnClickListener(null);
    viewBtnCancelWeight = null;
  }
}
