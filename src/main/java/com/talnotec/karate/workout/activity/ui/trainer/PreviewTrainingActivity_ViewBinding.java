/*
 * Binds views in the preview training screen's layout to PreviewTrainingActivity's fields and
 * sends clicks and chip changes to its methods. The constructor looks up each id in source, stores
 * the view in the activity and, for views with a handler, also in one of this class's viewX
 * fields. The go button gets a debouncing click listener that calls goWorkout. Eleven chips feed
 * three shared handlers, each receiving the chip cast to Chip and its new checked state: four
 * target chips, three module chips and four technique chips.
 */
package com.talnotec.karate.workout.activity.ui.trainer;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.chip.Chip;
import com.talnotec.karate.workout.R;


/**
 * Implements Unbinder so the activity can keep this object and call unbind later.
 */
public class PreviewTrainingActivity_ViewBinding implements Unbinder {
  // Views that were given listeners
  public View viewGoBtn;
  /**
   * The high, low, all and medium target chips all report to onCheckedChangeListener, so the
   * activity can only tell them apart by the Chip it receives.
   */
  public View viewChipHighTarget;
  public View viewChipLowTarget;
  public View viewChipAllTarget;
  public View viewChipMediumTarget;
  /**
   * Kihon, kata and Kumite chips share onCheckedChangeModule.
   */
  public View viewChipKihon;
  public View viewChipKata;
  public View viewChipKumite;
  /**
   * All, block, kick and punch chips share onCheckedChangeTechniques; the binding gives the all
   * chip no special treatment.
   */
  public View viewChipTechAll;
  public View viewChipTechBlock;
  public View viewChipTechKick;
  public View viewChipTechPunch;

  /**
   * Lookups run in order, and a lookup that fails throws and stops the constructor, so fields
   * assigned before it stay set and the rest stay unassigned.
   */
  public PreviewTrainingActivity_ViewBinding(final PreviewTrainingActivity target, View source) {
    // findRequiredView finds a required view by id, castView casts it to the field's type
    target.mDemoRc = Utils.castView(Utils.findRequiredView(source, R.id.rc_demo, "field 'mDemoRc'"), R.id.rc_demo, "field 'mDemoRc'", RecyclerView.class);
    target.mProgressReady = Utils.castView(Utils.findRequiredView(source, R.id.progress_ready_bottom, "field 'mProgressReady'"), R.id.progress_ready_bottom, "field 'mProgressReady'", ProgressBar.class);
    // One local is reused for every view that needs a listener, and each is copied into its viewX
    // field before the next lookup overwrites it.
    View view;
    // The description names both the field and the method, because this view is stored in mGoBtn
    // and also drives goWorkout; the text only appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_goto, "field 'mGoBtn' and method 'goWorkout'");
    target.mGoBtn = view;
    viewGoBtn = view;
    // The debouncing base class ignores a click that arrives while it is still disabled from the
    // previous one, so a quick double tap on the button calls goWorkout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Click callback of the listener base class
      @Override
      public final void doClick(View clicked) {

        target.goWorkout();
      }
    });
    target.mProgressTxt = Utils.castView(Utils.findRequiredView(source, R.id.txt_start, "field 'mProgressTxt'"), R.id.txt_start, "field 'mProgressTxt'", TextView.class);
    target.mResetBtn = Utils.castView(Utils.findRequiredView(source, R.id.txt_reset, "field 'mResetBtn'"), R.id.txt_reset, "field 'mResetBtn'", TextView.class);
    target.mBanner = Utils.castView(Utils.findRequiredView(source, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
    // mFilterCore and mFilterMove are kept as plain View, so no cast or type check is done for
    // them.
    target.mFilterCore = Utils.findRequiredView(source, R.id.filter_core, "field 'mFilterCore'");
    target.mFilterMove = Utils.findRequiredView(source, R.id.filter_move, "field 'mFilterMove'");
    // Only the method is named here, because the activity has no field for this chip; the binding
    // keeps it only in viewChipHighTarget.
    view = Utils.findRequiredView(source, R.id.chip_high_target, "method 'onCheckedChangeListener'");
    viewChipHighTarget = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton button, boolean isChecked) {

        // castParam turns the CompoundButton into the Chip the handler expects; the two zeros are
        // parameter positions used only in its error message. For example, unchecking the high
        // chip calls onCheckedChangeListener(highChip, false).
        target.onCheckedChangeListener(Utils.castParam(button, "onCheckedChanged", 0, "onCheckedChangeListener", 0, Chip.class), isChecked );
      }
    });
    view = Utils.findRequiredView(source, R.id.chip_low_target, "method 'onCheckedChangeListener'");
    viewChipLowTarget = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton button, boolean isChecked) {

        target.onCheckedChangeListener(Utils.castParam(button, "onCheckedChanged", 0, "onCheckedChangeListener", 0, Chip.class), isChecked );
      }
    });
    view = Utils.findRequiredView(source, R.id.chip_all_target, "method 'onCheckedChangeListener'");
    viewChipAllTarget = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton button, boolean isChecked) {

        target.onCheckedChangeListener(Utils.castParam(button, "onCheckedChanged", 0, "onCheckedChangeListener", 0, Chip.class), isChecked );
      }
    });
    view = Utils.findRequiredView(source, R.id.chip_medium_target, "method 'onCheckedChangeListener'");
    viewChipMediumTarget = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton button, boolean isChecked) {

        target.onCheckedChangeListener(Utils.castParam(button, "onCheckedChanged", 0, "onCheckedChangeListener", 0, Chip.class), isChecked );
      }
    });
    // The module group starts here; each chip passes itself and its state to
    // onCheckedChangeModule.
    view = Utils.findRequiredView(source, R.id.chip_kihon, "method 'onCheckedChangeModule'");
    viewChipKihon = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton button, boolean isChecked) {

        target.onCheckedChangeModule(Utils.castParam(button, "onCheckedChanged", 0, "onCheckedChangeModule", 0, Chip.class), isChecked );
      }
    });
    view = Utils.findRequiredView(source, R.id.chip_kata, "method 'onCheckedChangeModule'");
    viewChipKata = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton button, boolean isChecked) {

        target.onCheckedChangeModule(Utils.castParam(button, "onCheckedChanged", 0, "onCheckedChangeModule", 0, Chip.class), isChecked );
      }
    });
    view = Utils.findRequiredView(source, R.id.chip_Kumite, "method 'onCheckedChangeModule'");
    viewChipKumite = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton button, boolean isChecked) {

        target.onCheckedChangeModule(Utils.castParam(button, "onCheckedChanged", 0, "onCheckedChangeModule", 0, Chip.class), isChecked );
      }
    });
    // The technique group starts here. Its four chips are bound the same way, each passing its own
    // Chip to onCheckedChangeTechniques.
    view = Utils.findRequiredView(source, R.id.chip_tech_all, "method 'onCheckedChangeTechniques'");
    viewChipTechAll = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton button, boolean isChecked) {

        target.onCheckedChangeTechniques(Utils.castParam(button, "onCheckedChanged", 0, "onCheckedChangeTechniques", 0, Chip.class), isChecked );
      }
    });
    view = Utils.findRequiredView(source, R.id.chip_tech_block, "method 'onCheckedChangeTechniques'");
    viewChipTechBlock = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton button, boolean isChecked) {

        target.onCheckedChangeTechniques(Utils.castParam(button, "onCheckedChanged", 0, "onCheckedChangeTechniques", 0, Chip.class), isChecked );
      }
    });
    view = Utils.findRequiredView(source, R.id.chip_tech_kick, "method 'onCheckedChangeTechniques'");
    viewChipTechKick = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton button, boolean isChecked) {

        target.onCheckedChangeTechniques(Utils.castParam(button, "onCheckedChanged", 0, "onCheckedChangeTechniques", 0, Chip.class), isChecked );
      }
    });
    // Last binding: after it, all twelve viewX fields are set.
    view = Utils.findRequiredView(source, R.id.chip_tech_punch, "method 'onCheckedChangeTechniques'");
    viewChipTechPunch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton button, boolean isChecked) {

        target.onCheckedChangeTechniques(Utils.castParam(button, "onCheckedChanged", 0, "onCheckedChangeTechniques", 0, Chip.class), isChecked );
      }
    });
  }

  @Override
  public void unbind() {}
}
