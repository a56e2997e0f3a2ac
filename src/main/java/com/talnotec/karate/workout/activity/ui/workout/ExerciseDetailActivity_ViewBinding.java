/*
 * Fills ExerciseDetailActivity's view fields from its layout. These are the name and description
 * texts, a tab layout with a view pager, a native ad frame with its shimmer container, the
 * subtitle and target level texts, and the stance icon and name. No listeners are attached: the
 * constructor only looks up, type-checks and assigns each view, so the activity must build this
 * binding before reading any of these fields.
 */
package com.talnotec.karate.workout.activity.ui.workout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.karate.workout.R;

public class ExerciseDetailActivity_ViewBinding implements Unbinder {

    /**
     * Each assignment fails fast with IllegalStateException when the id is missing or the view has
     * another type, and the message names the field, for example "field 'mExerciseName'".
     */
    public ExerciseDetailActivity_ViewBinding(ExerciseDetailActivity target, View source) {
        target.mExerciseName = Utils.castView(Utils.findRequiredView(source,
                R.id.txt_my_workout_name, "field 'mExerciseName'"), R.id.txt_my_workout_name,
                "field 'mExerciseName'", TextView.class);
        target.mExerciseDescription = Utils.castView(Utils.findRequiredView(source,
                R.id.txt_exercise_description, "field 'mExerciseDescription'"),
                R.id.txt_exercise_description, "field 'mExerciseDescription'", TextView.class);
        // Only references are taken here; this binding sets up no adapter and no link between the
        // tabs and the pager.
        target.mTabLayout = Utils.castView(Utils.findRequiredView(source,
                R.id.tabLayout, "field 'mTabLayout'"), R.id.tabLayout, "field 'mTabLayout'",
                TabLayout.class);
        target.mViewPager = Utils.castView(Utils.findRequiredView(source,
                R.id.viewPager, "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'",
                ViewPager.class);
        target.layoutAdNative = Utils.castView(Utils.findRequiredView(source,
                R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative,
                "field 'layoutAdNative'", FrameLayout.class);
        target.shimmerFrameLayout = Utils.castView(Utils.findRequiredView(source,
                R.id.shimmer_container_native, "field 'shimmerFrameLayout'"),
                R.id.shimmer_container_native, "field 'shimmerFrameLayout'",
                ShimmerFrameLayout.class);
        target.mSub = Utils.castView(Utils.findRequiredView(source,
                R.id.txt_sub, "field 'mSub'"), R.id.txt_sub, "field 'mSub'", TextView.class);
        target.mLevelTarget = Utils.castView(Utils.findRequiredView(source,
                R.id.txt_target, "field 'mLevelTarget'"), R.id.txt_target, "field 'mLevelTarget'",
                TextView.class);
        // The stance has two views, an ImageView at img_stance and a TextView at txt_stance, each
        // bound to its own field.
        target.mStanceIcon = Utils.castView(Utils.findRequiredView(source,
                R.id.img_stance, "field 'mStanceIcon'"), R.id.img_stance, "field 'mStanceIcon'",
                ImageView.class);
        target.mStanceName = Utils.castView(Utils.findRequiredView(source,
                R.id.txt_stance, "field 'mStanceName'"), R.id.txt_stance, "field 'mStanceName'",
                TextView.class);
    }

    @Override
    public void unbind() {
    }
}
