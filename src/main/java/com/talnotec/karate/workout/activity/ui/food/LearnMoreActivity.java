/*
 * Shows one day's nutrients in a list whose adapter gets the nutrient name array, filled from
 * DailyStatsViewModel.loadDay through a FoodScreenObserver. The day is the DATE extra, or today
 * counted in whole days since the epoch. An interstitial ad is requested only when AdHelper
 * reports ads both shown and allowed. The up button finishes the screen.
 */
package com.talnotec.karate.workout.activity.ui.food;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.talnotec.karate.workout.R;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.food.ui.DailyStatsViewModel;
import app.food.ui.FoodScreenObserver;
import app.food.ui.NutritionAdapter;
import storage.AdHelper;

/**
 * The nutrients of one day (extra DATE, days since the epoch) against their recommended amounts.
 */
public class LearnMoreActivity extends AppCompatActivity {
    public NutritionAdapter nutrientAdapter;
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_more);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.learn_more);
        nutrientAdapter = new NutritionAdapter(getResources().getStringArray(R.array.nutrient_names));
        RecyclerView list = findViewById(R.id.rc_nutrition);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(nutrientAdapter);
        // The fallback divides epoch milliseconds by 86,400,000, so 172,800,000 ms gives day 2.
        long day = getIntent().getLongExtra("DATE", TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis()));
        // Observed with this activity as owner, so delivery stops once the activity is destroyed.
        new ViewModelProvider(this).get(DailyStatsViewModel.class).loadDay(day).observe(this, new FoodScreenObserver(this, 3));
        AdHelper preferences = AdHelper.getInstance(this);
        // Both flags must be true; if either is false, the ad request is skipped entirely.
        if (preferences.isShowAds() && preferences.isAdsAllowed()) {
            InterstitialAd.load(this, getString(R.string.ad_interstitial_unit_id), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                // The ad is kept; nothing shows it or sets a full-screen callback.
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    InterstitialAd ad = interstitialAd;
                    ((LearnMoreActivity) LearnMoreActivity.this).interstitialAd = ad;
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; it only finishes, returning to
        // the screen that started this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
