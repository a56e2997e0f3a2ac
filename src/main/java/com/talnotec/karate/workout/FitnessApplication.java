package com.talnotec.karate.workout;

import android.app.Application;

/**
 * The application object: one instance per process, holding the native ads loaded for the
 * first-run screens.
 */
public class FitnessApplication extends Application {
    public static FitnessApplication instance;

    public AdsHolder adsHolder;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        adsHolder = new AdsHolder();
    }
}
