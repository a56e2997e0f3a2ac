package com.talnotec.karate.workout.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager2;
import app.click.ConsentInfoListener;
import app.click.DelayedTask;
import app.click.InterstitialLoadCallback;
import app.click.NativeAdLoader;
import storage.AdHelper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.language.LanguageFirstOpenActivity;
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity;

/**
 * The launcher: updates the consent information, loads the three splash interstitials and the
 * native ads of the first-run screens, shows the best interstitial that loaded, then opens the
 * next screen.
 */
public class SplashActivity extends AppCompatActivity {
    // Interval between two checks of the splash interstitial loads, and the most checks made
    // before the splash goes on without waiting for the rest: 500 ms * 20 = 10 s.
    private static final long LOAD_CHECK_INTERVAL = 500;
    private static final int MAX_LOAD_CHECKS = 20;

    public static int splashMode;

    public AdHelper prefsHelper;
    public InterstitialAd interSplashHigh;
    public InterstitialAd interSplashMedium;
    public InterstitialAd interSplash;
    public int failedLoadCount;
    public boolean adShown;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int loadChecks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        prefsHelper = AdHelper.getInstance(this);
        findViewById(R.id.logo).setOnClickListener(v -> {
            this.prefsHelper.editor.putBoolean("OK_SPLASH", false).commit();
        });
        ConsentInfoListener consentInfoListener = new ConsentInfoListener(this);
        UserMessagingPlatform.getConsentInformation(this).requestConsentInfoUpdate(this,
                new ConsentRequestParameters.Builder().build(), consentInfoListener, consentInfoListener);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void onConsentFinished() {
        // Ads load only for a user who keeps ads, while ads are allowed and the consent lets ads be
        // requested; otherwise the splash goes straight on.
        if (prefsHelper.isShowAds() && prefsHelper.isAdsAllowed()
                && UserMessagingPlatform.getConsentInformation(this).canRequestAds()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000010", adRequest, new InterstitialLoadCallback(this, 0));
            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000011", adRequest, new InterstitialLoadCallback(this, 1));
            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000012", adRequest, new InterstitialLoadCallback(this, 2));
            AdManager2.loadNativeAd(this, "ca-app-pub-0000000000000000/0000000020", "ca-app-pub-0000000000000000/0000000021", "ca-app-pub-0000000000000000/0000000022", new NativeAdLoader(this, 1));
            AdManager2.loadNativeAd(this, "ca-app-pub-0000000000000000/0000000030", "ca-app-pub-0000000000000000/0000000031", "ca-app-pub-0000000000000000/0000000032", new NativeAdLoader(this, 0));
            handler.postDelayed(this::checkSplashAds, LOAD_CHECK_INTERVAL);
        } else {
            handler.post(new DelayedTask(this, 3));
        }
    }

    // Once every splash interstitial has loaded or failed, or the checks run out, the best one
    // loaded is shown (high, then medium, then the default one); with none, the next screen opens.
    private void checkSplashAds() {
        int loaded = (interSplashHigh != null ? 1 : 0) + (interSplashMedium != null ? 1 : 0) + (interSplash != null ? 1 : 0);
        if (loaded + failedLoadCount < 3 && ++loadChecks < MAX_LOAD_CHECKS) {
            handler.postDelayed(this::checkSplashAds, LOAD_CHECK_INTERVAL);
            return;
        }
        int kind = interSplashHigh != null ? 0 : interSplashMedium != null ? 1 : interSplash != null ? 2 : 3;
        handler.post(new DelayedTask(this, kind));
    }

    public void prepareAdShow() {
        FullScreenContentCallback callback = new SplashAdCallback();
        if (interSplashHigh != null) {
            interSplashHigh.setFullScreenContentCallback(callback);
        }
        if (interSplashMedium != null) {
            interSplashMedium.setFullScreenContentCallback(callback);
        }
        if (interSplash != null) {
            interSplash.setFullScreenContentCallback(callback);
        }
    }

    public void openNextScreen() {
        // The main screen raises OPEN_COUNT each time it opens, so 0 means the first run has not
        // reached it yet and starts with the language choice.
        Class<?> next = prefsHelper.getOpenCount() == 0 ? LanguageFirstOpenActivity.class : FitnessActivity.class;
        startActivity(new Intent(this, next));
        finish();
    }

    private final class SplashAdCallback extends FullScreenContentCallback {
        @Override
        public void onAdDismissedFullScreenContent() {
            Log.d("SplashActivity", " showAds Inter Splash dismiss");
            SplashActivity splashActivity = SplashActivity.this;
            // All three splash ads are cleared since whichever was shown is spent.
            splashActivity.interSplashHigh = null;
            splashActivity.interSplashMedium = null;
            splashActivity.interSplash = null;
            splashActivity.openNextScreen();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            Log.d("SplashActivity", " showAds Inter Splash fail to show");
        }

        @Override
        public void onAdShowedFullScreenContent() {
            Log.d("SplashActivity", " showAds Inter Splash show!");
            SplashActivity.this.adShown = true;
        }
    }
}
