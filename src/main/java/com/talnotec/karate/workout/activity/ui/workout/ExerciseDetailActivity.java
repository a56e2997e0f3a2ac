/*
 * Detail screen for one exercise: it reads the Exercise from the intent, fills the header texts,
 * and sets up a three-page tab pager whose page changes decide whether the native ad container is
 * visible. The page listener reads the ad settings and a remote config flag on every change, so
 * settings must be assigned before the listener is added.
 */
package com.talnotec.karate.workout.activity.ui.workout;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.click.TabPagerAdapter;

import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.model.Exercise;

import storage.AdHelper;

/**
 * One exercise, passed as ExerciseObject by the exercise cards and the picker: its name,
 * description, and its animation and video pages.
 */
public class ExerciseDetailActivity extends AppCompatActivity {
    public TextView mExerciseName;
    public TextView mExerciseDescription;
    public TabLayout mTabLayout;
    public ViewPager mViewPager;
    public FrameLayout layoutAdNative;
    public ShimmerFrameLayout shimmerFrameLayout;
    public TextView mSub;
    public TextView mLevelTarget;
    public ImageView mStanceIcon;
    public TextView mStanceName;

    public Exercise exercise;
    /**
     * Created per screen in onCreate and read only when a page other than 1 is selected.
     */
    public AdHelper settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_detail);
        ButterKnife.bind(this);
        // The opening screen passes the exercise as a parcelable under the ExerciseObject key.
        exercise = getIntent().getExtras().getParcelable("ExerciseObject");
        settings = new AdHelper(this);
        mExerciseName.setText(exercise.description);
        // As in the exercise dialog: the description, the exercise's sub line and its target.
        mExerciseDescription.setText(exercise.description);
        mSub.setText(exercise.difficulty);
        mLevelTarget.setText(exercise.target);
        // No native ad fills here, so its container stays hidden until a page allows it.
        layoutAdNative.setVisibility(View.GONE);
        // The adapter is built with 3 pages, and setupWithViewPager takes the tab titles from it.
        mViewPager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager(), 3));
        mTabLayout.setupWithViewPager(mViewPager);
        // ViewPager does not report the initial page, so the ad stays hidden until the user first
        // changes page.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i2) {
                // Page 1 always hides the ad; other pages show it only if ads are allowed and the
                // remote flag is on, otherwise visibility is left as it was.
                if (i2 == 1) {
                    layoutAdNative.setVisibility(View.GONE);
                } else if (settings.canShowAd() && FirebaseRemoteConfig.getInstance().getBoolean("native_exercise_detail")) {
                    layoutAdNative.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
