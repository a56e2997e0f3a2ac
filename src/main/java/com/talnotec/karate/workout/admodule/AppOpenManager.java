package com.talnotec.karate.workout.admodule;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import androidx.activity.g_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ads.AppOpenAdListener;
import ads.DefaultAdRunnable;

import com.kaopiz.kprogresshud.e;

import java.util.ArrayList;

import r5.i_2;

import s1.x_2;

import t5.a_2;

/**
 * Singleton that loads three app-open ads (high, medium, default) and shows one when the app
 * returns to the foreground. It must be registered both as activity lifecycle callbacks and as a
 * process lifecycle observer for onStart to fire.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks,
        LifecycleObserver {
    public static boolean isAdDisabled;
    public static volatile AppOpenManager INSTANCE = null;
    public a_2 defaultAd = null;
    public a_2 mediumAd = null;
    public a_2 highAd = null;
    public Activity currentActivity;
    public Application application;
    public e progressHud = null;

    public boolean disableAdResumeByClick = false;
    public boolean isResumeEnabled = true;
    public boolean adsRemoved = false;
    public boolean isPremium = false;
    public String highAdUnitId = "";
    public String mediumAdUnitId = "";
    public String defaultAdUnitId = "";

    public a_2.a_3 defaultAdListener;
    public a_2.a_3 highAdListener;
    public a_2.a_3 mediumAdListener;

    /**
     * Holds activity classes, not instances; onStart compares against currentActivity.getClass(),
     * so subclasses are not matched.
     */
    public final ArrayList disabledActivities = new ArrayList();

    public final void disableAppResumeWithActivity(Class activityClass) {
        String name = activityClass.getName();
        Log.d("AppOpenManager", "disableAppResumeWithActivity: ".concat(name));
        this.disabledActivities.add(activityClass);
    }

    /**
     * Requests all three ads only when none is cached; if any one is still held, none of the
     * others is reloaded.
     */
    public final void loadAd() {
        if (!(this.defaultAd != null || this.highAd != null || this.mediumAd != null)) {

            this.defaultAdListener = new a_2.a_3() {
                @Override
                public final void f(i_2 loadAdError) {
                    Log.d("AppOpenManager", "error in loading");
                }

                @Override
                public final void g(Object result) {
                    a_2 loadAd = (a_2) result;
                    AppOpenManager.this.defaultAd = loadAd;
                }
            };

            this.highAdListener = new a_2.a_3() {
                @Override
                public final void f(i_2 loadAdError) {
                    Log.d("AppOpenManager", "error in loading appResumeHighAd");
                }

                @Override
                public final void g(Object result) {
                    a_2 loadAd = (a_2) result;
                    AppOpenManager.this.highAd = loadAd;
                }
            };

            this.mediumAdListener = new a_2.a_3() {
                @Override
                public final void f(i_2 loadAdError) {
                    Log.d("AppOpenManager", "error in loading appResumeMediumAd");
                }

                @Override
                public final void g(Object result) {
                    a_2 loadAd = (a_2) result;
                    AppOpenManager.this.mediumAd = loadAd;
                }
            };

            // One request object is shared by all three loads.
            r5.e.a_2 requestBuilder = new r5.e.a_2();
            r5.e request = new r5.e(requestBuilder);

            a_2.b(this.application, this.defaultAdUnitId, request, this.defaultAdListener);
            a_2.b(this.application, this.highAdUnitId, request, this.highAdListener);
            a_2.b(this.application, this.mediumAdUnitId, request, this.mediumAdListener);
        }
    }

    public final void dismissLoadingDialog() {
        try {
            e hud = this.progressHud;
            if (hud != null) {
                Dialog dialog = hud.a;
                if (dialog != null && dialog.isShowing()) {
                    // hide the HUD while its dialog is still showing
                    this.progressHud.a();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Needs currentActivity to be set; a null activity throws, and the exception is caught and
     * only printed.
     */
    public final void showLoadingDialog() {
        try {
            if (!this.currentActivity.isFinishing()) {
                e hud = new e(this.currentActivity);
                hud.b();
                e.a_2 labelDialog = hud.a;
                labelDialog.B = "Welcome Back!";
                TextView labelView = labelDialog.z;
                if (labelView != null) {
                    labelView.setText("Welcome Back!");
                    labelDialog.z.setVisibility(0);
                }
                e.a_2 detailsDialog = hud.a;
                detailsDialog.C = "Loading ad...";
                TextView detailsView = detailsDialog.A;
                if (detailsView != null) {
                    detailsView.setText("Loading ad...");
                    detailsDialog.A.setVisibility(0);
                }
                // Not cancelable, so the user cannot dismiss the HUD before the delayed show runs.
                hud.a.setCancelable(false);
                hud.a.setOnCancelListener(null);
                hud.f = 2;
                hud.b = 0.5F;
                Dialog dialog = hud.a;
                if (!(dialog != null && dialog.isShowing())) {
                    hud.a.show();
                }
                // Stored so dismissLoadingDialog can hide this HUD later.
                this.progressHud = hud;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onActivityCreated(Activity activity,
                                        Bundle savedInstanceState) {
    }

    /**
     * Clears the reference on any activity's destroy, even if it is not the current one, so
     * onStart can see null here.
     */
    @Override
    public final void onActivityDestroyed(Activity activity) {

        this.currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Each resume updates the target activity and tops up the ad cache if it is empty.
        this.currentActivity = activity;
        Log.d("AppOpenManager", "onActivityResumed: " + this.currentActivity);
        loadAd();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity,
                                                  Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    /**
     * Checks run in order: removed/premium, resume disabled, one-shot click suppression, disabled
     * activity, then ad availability.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        boolean removed = this.adsRemoved;
        if (removed || this.isPremium) {
            Log.d("AppOpenManager", "Remove open ad in app!!");
        } else if (!this.isResumeEnabled) {
            Log.d("AppOpenManager", "onResume: app resume is disabled");
        } else if (this.disableAdResumeByClick) {
            // One-shot flag: it suppresses a single resume and is then reset.
            this.disableAdResumeByClick = false;
            Log.d("AppOpenManager", "onResume: disableAdResumeByClickAction");
        } else {
            ArrayList arrayList = this.disabledActivities;
            // Throws if currentActivity is null, for example right after onActivityDestroyed.
            if (arrayList.contains(this.currentActivity.getClass())) {
                Log.d("AppOpenManager", "onResume: disableAdResumeByActivity");
            } else if (isAdDisabled || !(this.defaultAd != null || this.highAd != null || this.mediumAd != null)) {
                Log.d("AppOpenManager", "Can not show ad.");
                loadAd();
            } else {
                String name = this.currentActivity.getClass().getName();
                Log.d("AppOpenManager", "Will show ad. on activity: ".concat(name));
                AppOpenAdListener appOpenAdListener = new AppOpenAdListener(this);

                // prefer the high, then the medium, then the default ad
                a_2 high = this.highAd;
                if (high != null) {
                    high.d(appOpenAdListener);
                    showLoadingDialog();
                    // The loading dialog stays up for 800 ms before the posted runnable runs.
                    new Handler().postDelayed(new g_2(5, this), 800L);
                } else {
                    a_2 medium = this.mediumAd;
                    if (medium != null) {
                        medium.d(appOpenAdListener);
                        showLoadingDialog();
                        new Handler().postDelayed(new x_2(1, this), 800L);
                    } else {
                        a_2 fallback = this.defaultAd;
                        if (fallback != null) {
                            fallback.d(appOpenAdListener);
                            showLoadingDialog();
                            new Handler().postDelayed(new DefaultAdRunnable(this), 800L);
                        } else {
                            Log.d("AppOpenManager", "Can not show ad.");
                            loadAd();
                        }
                    }
                }
            }
        }
        Log.d("AppOpenManager", "onStart");
    }

    /**
     * Both the synchronized method and the inner block lock the class, so only one instance is
     * ever created.
     */
    public static synchronized AppOpenManager getInstance() {
        AppOpenManager appOpenManager;
        synchronized (AppOpenManager.class) {
            if (INSTANCE == null) {
                INSTANCE = new AppOpenManager();
            }
            appOpenManager = INSTANCE;
        }
        return appOpenManager;
    }
}
