package com.talnotec.karate.workout.activity.ui.onboarding;

import app.firstsetup.FirstRunAdObserver;
import com.talnotec.karate.workout.FitnessApplication;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.customui.CustomViewPager;

import app.onboarding2.BoardingClickListener;

import onboarding.OnboardingFragment;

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
        FitnessApplication.getInstance(this).adsHolder.nativeOnBoard.observe(this, new FirstRunAdObserver(this, 11));
        adPolicy = AdHelper.getInstance(this);
        vpOnboard.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager()));
        pageIndicator.setupWithViewPager(vpOnboard);
    }

    public void nextIntro() {
        new BoardingClickListener(this, 1).onClick(tvNext);
    }

    public void skip() {
        new BoardingClickListener(this, 0).onClick(tvSkip);
    }

    /**
     * The onboarding pages: one OnboardingFragment per title, with its description and image.
     */
    public static final class TabPagerAdapter extends FragmentPagerAdapter {
        public final Object host;

        public TabPagerAdapter(Object obj, FragmentManager registry) {
            super(registry);
            this.host = obj;
        }

        @Override
        public final int getCount() {
            // Onboarding page count follows titleIds, so descriptionIds and pageAssets need at least
            // as many entries.
            return ((BoardingActivity) this.host).titleIds.length;
        }

        @Override
        public final Fragment getItem(int i2) {
            BoardingActivity boardingActivity = (BoardingActivity) this.host;
            String string = boardingActivity.getString(boardingActivity.titleIds[i2]);
            String string2 = boardingActivity.getString(boardingActivity.descriptionIds[i2]);
            String str = boardingActivity.pageAssets[i2];
            OnboardingFragment pageFragment = new OnboardingFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("param1", string);
            bundle2.putString("param2", string2);
            bundle2.putString("param3", str);
            pageFragment.setArguments(bundle2);
            return pageFragment;
        }
    }
}
