package com.talnotec.karate.workout.activity.ui.workout;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talnotec.karate.workout.R;

/**
 * Screen for the whole list of one home section, titled with the name in PLAN_LIST_NAME.
 */
public class ExploreDetailActivity extends AppCompatActivity {
    public RecyclerView mDetailExploreRc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore_detail);
        ButterKnife.bind(this);
        setTitle(getIntent().getStringExtra("PLAN_LIST_NAME"));
    }
}
