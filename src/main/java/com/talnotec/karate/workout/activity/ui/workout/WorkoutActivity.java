package com.talnotec.karate.workout.activity.ui.workout;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.customui.ProgressLineView;

/**
 * The workout player, started by the day preview with LIST_EXERCISE and PROGRESS. Only its views
 * exist so far.
 */
public class WorkoutActivity extends AppCompatActivity {
    public ImageView mWorkoutImg;
    public TextView mProgress;
    public ProgressLineView mProgressLineView;
    public TextView mWorkoutTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout);
        ButterKnife.bind(this);
    }
}
