package com.talnotec.karate.workout;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.Configuration;

import app.workout.data.AppRepository;

import storage.AdHelper;

import com.talnotec.karate.workout.activity.SplashActivity;
import com.talnotec.karate.workout.admodule.AppOpenManager;

/**
 * The application object: one instance per process, holding the data repository the screens read
 * and the native ads loaded for the first-run screens.
 */
public class FitnessApplication extends Application implements Configuration.Provider {
    public static FitnessApplication instance;

    public AppRepository repository;

    public AdsHolder adsHolder;

    public static FitnessApplication getInstance(Context context) {
        return (FitnessApplication) context.getApplicationContext();
    }

    public static FitnessApplication get(Context context) {
        return getInstance(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        repository = new AppRepository(this, AdHelper.getInstance(this));
        adsHolder = new AdsHolder();
        // App-open ads when the app comes back to the foreground (the process lifecycle, started
        // by the manifest's startup provider), not over the splash, which shows its own ads.
        AdHelper prefs = AdHelper.getInstance(this);
        AppOpenManager appOpenManager = AppOpenManager.getInstance();
        appOpenManager.application = this;
        appOpenManager.isPremium = prefs.isPremium();
        appOpenManager.adsRemoved = !prefs.isShowAds();
        appOpenManager.highAdUnitId = "ca-app-pub-0000000000000000/0000000060";
        appOpenManager.mediumAdUnitId = "ca-app-pub-0000000000000000/0000000061";
        appOpenManager.defaultAdUnitId = "ca-app-pub-0000000000000000/0000000062";
        appOpenManager.disableAppResumeWithActivity(SplashActivity.class);
        registerActivityLifecycleCallbacks(appOpenManager);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
    }

    /**
     * WorkManager starts on first use with this configuration (no startup provider is merged into
     * the manifest here); the app runs in its default process, named after the package.
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setDefaultProcessName(getPackageName()).build();
    }
}
