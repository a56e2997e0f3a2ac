/*
 * Rest-day screen that shows the day number, where the done button either shows a loaded
 * interstitial or goes straight on. When the ad is dismissed, its callback clears the field and
 * runs the same continueAfterAd step, so on both paths progress is stored and the screen closes.
 */
package com.talnotec.karate.workout.activity.ui.workout;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.model.ProgramObject;

import storage.AdHelper;

/**
 * A rest day of a plan (PLAN, DAY_NUMBER counted from 1): done counts the day as finished, after
 * the interstitial when one has loaded.
 */
public class RestTimeActivity extends AppCompatActivity {
    /**
     * Set only by a successful load and cleared on failure and after dismissal, so the same ad is
     * shown at most once.
     */
    public InterstitialAd interstitialAd;
    public ProgramObject plan;
    /**
     * Counted from 1, so it equals the progress value that includes this day; e.g. the third day
     * is 3.
     */
    public int dayNumber;
    public AdHelper adHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rest_time);
        adHelper = new AdHelper(this);
        plan = getIntent().getExtras().getParcelable("PLAN");
        dayNumber = getIntent().getExtras().getInt("DAY_NUMBER");
        setTitle(plan.name);
        ((TextView) findViewById(R.id.txt_day)).setText(getString(R.string.txt_day) + " " + dayNumber);
        findViewById(R.id.btn_done).setOnClickListener(this::onDone);
        InterstitialAd.load(this, getString(R.string.ad_interstitial_unit_id), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        interstitialAd = null;
                        continueAfterAd();
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                interstitialAd = null;
            }
        });
    }

    public void onDone(View view) {
        // Both a loaded ad and the ad setting are needed; otherwise the screen continues at once.
        if (interstitialAd != null && adHelper.canShowAd()) {
            interstitialAd.show(this);
        } else {
            continueAfterAd();
        }
    }

    /**
     * The plan's progress reaches this day, unless it is already past it.
     */
    public void continueAfterAd() {
        // E.g. progress 2 on day 3 stores 3, while progress 5 on day 3 is kept at 5.
        if (adHelper.getProgress(plan.id) < dayNumber) {
            adHelper.updateProgress(plan.id, dayNumber);
        }
        finish();
    }
}
