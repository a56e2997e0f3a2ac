package com.talnotec.karate.workout;

import android.app.Application;
import android.content.Context;

import androidx.work.Configuration;

import app.workout.data.AppRepository;

import storage.AdHelper;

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
