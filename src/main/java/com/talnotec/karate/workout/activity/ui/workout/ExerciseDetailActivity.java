package com.talnotec.karate.workout.activity.ui.workout;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.model.Exercise;

/**
 * One exercise, passed as ExerciseObject by the exercise cards. So far it shows the exercise's
 * name.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_detail);
        ButterKnife.bind(this);
        exercise = getIntent().getExtras().getParcelable("ExerciseObject");
        mExerciseName.setText(exercise.description);
    }
}
