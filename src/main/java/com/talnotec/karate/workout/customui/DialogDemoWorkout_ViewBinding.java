/*
 * Looks up each view that DialogDemoWorkout binds, by id in source, casts it to the field's type
 * and stores it on the target. It then attaches an OnClickForwarder to btn_close so taps reach
 * target.onClick. Utils.findRequiredView throws when an id is missing from source, naming the
 * field or method given in the description string.
 */
package com.talnotec.karate.workout.customui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.karate.workout.R;

public class DialogDemoWorkout_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can detach its listener.
     */
    public View closeButton;

    public DialogDemoWorkout_ViewBinding(DialogDemoWorkout target, View source) {
        View view;
        target.mExerciseName = Utils.castView(Utils.findRequiredView(source, R.id.txt_exercise_name, "field 'mExerciseName'"), R.id.txt_exercise_name, "field 'mExerciseName'", TextView.class);
        target.mExerciseDescription = Utils.castView(Utils.findRequiredView(source, R.id.txt_exercise_description, "field 'mExerciseDescription'"), R.id.txt_exercise_description, "field 'mExerciseDescription'", TextView.class);
        target.mTabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'"), R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewPager, "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mStanceIcon = Utils.castView(Utils.findRequiredView(source, R.id.img_belt, "field 'mStanceIcon'"), R.id.img_belt, "field 'mStanceIcon'", ImageView.class);
        target.mSub = Utils.castView(Utils.findRequiredView(source, R.id.txt_sub, "field 'mSub'"), R.id.txt_sub, "field 'mSub'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
        closeButton = view;
        view.setOnClickListener(new OnClickForwarder(target));
    }

    @Override
    public void unbind() {
        // unbind may run only once, because a second call would find closeButton already null.
        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
