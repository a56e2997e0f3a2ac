/*
 * Binds the onboarding views, attaches the first-run native ad observer to the application's
 * shared on-board ad LiveData and sets up a tab pager under the page indicator. Each of the three
 * pages takes its title, description and image from the parallel arrays at the same index. Next
 * and Skip both hand off to BoardingClickListener on this activity, with kind 1 and kind 0.
 */
package com.talnotec.karate.workout.activity.ui.onboarding;

import app.firstsetup.FirstRunAdObserver;
import com.talnotec.karate.workout.FitnessApplication;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.customui.CustomViewPager;

import app.click.TabPagerAdapter;
import app.onboarding2.BoardingClickListener;

import storage.AdHelper;

/**
 * Onboarding pages shown once after the language choice; Next pages through them and the last
 * page, or Skip, goes on to the first setup.
 */
public class BoardingActivity extends AppCompatActivity {
    public CustomViewPager vpOnboard;
    public TabLayout pageIndicator;
    public FrameLayout layoutAdNative;
    public ShimmerFrameLayout shimmerFrameLayout;
    public TextView tvNext;
    public TextView tvSkip;

    /**
     * titleIds, descriptionIds and pageAssets must keep the same length and order, since one index
     * picks a page's entry from each.
     */
    public int[] titleIds = {R.string.onboard_title_1, R.string.onboard_title_2, R.string.onboard_title_3};
    public int[] descriptionIds = {R.string.onboard_description_1, R.string.onboard_description_2, R.string.onboard_description_3};
    public String[] pageAssets = {"onboard_1.png", "onboard_2.png", "onboard_3.png"};
    public int pageIndex;
    public AdHelper adPolicy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boarding);
        ButterKnife.bind(this);
        // The observer is tied to this activity's lifecycle, so it stops getting ad updates once
        // the screen is destroyed.
        FitnessApplication.getInstance(this).adsHolder.nativeOnBoard.observe(this, new FirstRunAdObserver(this, 11));
        adPolicy = AdHelper.getInstance(this);
        vpOnboard.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager(), 1));
        pageIndicator.setupWithViewPager(vpOnboard);
    }

    public void nextIntro() {
        new BoardingClickListener(this, 1).onClick(tvNext);
    }

    public void skip() {
        new BoardingClickListener(this, 0).onClick(tvSkip);
    }
}
