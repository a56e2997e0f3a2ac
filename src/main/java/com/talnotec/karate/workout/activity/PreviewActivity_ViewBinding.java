/*
 * Binds a PreviewActivity to the views of a given root. Each required view is looked up by id,
 * cast to its expected widget type and stored in the activity's matching field. The go and reset
 * views also get debounced click listeners that call back into the activity. The lookups run in
 * the order written, so the first missing or mistyped view throws and leaves the later fields
 * unset. The go and reset views are also kept on this object so unbind can remove their listeners.
 */
package com.talnotec.karate.workout.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnotec.karate.workout.R;

public class PreviewActivity_ViewBinding implements Unbinder {
    /**
     * Both are set in the constructor and used only by unbind to detach the listeners put on them.
     */
    public View goButton;
    public View resetButton;

    public PreviewActivity_ViewBinding(PreviewActivity activity,
                                       View source) {
        // Each lookup pairs findRequiredView, which throws when the id is absent, with castView,
        // which throws when the view is not of the named class. The quoted text names the field in
        // that error message.
        activity.mDemoRc = Utils.castView(Utils.findRequiredView(
                            source,
                            R.id.rc_demo,
                            "field 'mDemoRc'"),
                R.id.rc_demo, "field 'mDemoRc'",
                RecyclerView.class);
        activity.mBanner = Utils.castView(Utils.findRequiredView(
                            source,
                            R.id.img_banner,
                            "field 'mBanner'"),
                R.id.img_banner, "field 'mBanner'", ImageView.class);
        activity.mAppBarLayout = Utils.castView(Utils.findRequiredView(
                            source,
                            R.id.app_bar,
                            "field 'mAppBarLayout'"),
                R.id.app_bar, "field 'mAppBarLayout'",
                AppBarLayout.class);
        activity.mAdBanner = Utils.castView(Utils.findRequiredView(
                            source,
                            R.id.adView,
                            "field 'mAdBanner'"),
                R.id.adView, "field 'mAdBanner'",
                com.google.android.gms.ads.AdView.class);
        activity.mTotal = Utils.castView(Utils.findRequiredView(
                            source,
                            R.id.txt_exercise_count,
                            "field 'mTotal'"),
                R.id.txt_exercise_count, "field 'mTotal'",
                TextView.class);
        activity.mCal = Utils.castView(Utils.findRequiredView(
                source,
                R.id.txt_kcal,
                "field 'mCal'"),
                R.id.txt_kcal, "field 'mCal'", TextView.class);
        activity.mExecutionTime = Utils.castView(Utils.findRequiredView(
                        source,
                        R.id.txt_time_execution,
                        "field 'mExecutionTime'"),
                R.id.txt_time_execution, "field 'mExecutionTime'",
                TextView.class);
        activity.mPlanLevel = Utils.castView(Utils.findRequiredView(
                            source,
                            R.id.txt_level,
                            "field 'mPlanLevel'"),
                R.id.txt_level, "field 'mPlanLevel'",
                TextView.class);
        activity.mProgressReady = Utils.castView(Utils.findRequiredView(
                        source,
                        R.id.progress_ready_bottom,
                        "field 'mProgressReady'"),
                R.id.progress_ready_bottom, "field 'mProgressReady'",
                ProgressBar.class);
        // The go view is kept as a plain View with no cast, so any widget type is accepted for it.
        // The same object serves as the activity field, the unbind handle and the listener target.
        View mGoBtn = Utils.findRequiredView(source,
                R.id.btn_goto,
                "field 'mGoBtn' and method 'goWorkout'");
        activity.mGoBtn = mGoBtn;
        goButton = mGoBtn;
        mGoBtn.setOnClickListener(
                new PreviewActivity_ViewBinding$WorkoutClickListener(
                        activity
                )
        );
        activity.mProgressTxt = Utils.castView(Utils.findRequiredView(
                            source,
                            R.id.txt_start,
                            "field 'mProgressTxt'"),
                R.id.txt_start, "field 'mProgressTxt'",
                TextView.class);
        // The reset view is looked up once and reused. It is cast to TextView for the activity
        // field and kept as a plain View for the listener and for unbind.
        View mResetBtn = Utils.findRequiredView(source,
                R.id.txt_reset,
                "field 'mResetBtn' and method 'goReset'");
        activity.mResetBtn = Utils.castView(
                mResetBtn,
                R.id.txt_reset, "field 'mResetBtn'",
                TextView.class);
        resetButton = mResetBtn;
        mResetBtn.setOnClickListener(
                new PreviewActivity_ViewBinding$ResetClickListener(
                        activity));
        activity.mReschedule = Utils.castView(Utils.findRequiredView(
                            source,
                            R.id.fab_reschedule,
                            "field 'mReschedule'"),
                R.id.fab_reschedule, "field 'mReschedule'",
                FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        // Call once, because both handles are null afterwards.
        goButton.setOnClickListener(null);
        goButton = null;
        resetButton.setOnClickListener(null);
        resetButton = null;
    }
}
