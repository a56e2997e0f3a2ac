/*
 * Keeps up to three app-open ads loaded, one per rank (high, medium, default), and shows one when
 * the observed lifecycle reaches ON_START. The activity callbacks track the foreground activity in
 * currentActivity, and each resume calls loadAd. onStart runs a fixed chain of checks before it
 * shows the best loaded ad: ads removed or premium, resume disabled, a one-shot click skip, a
 * per-activity skip, then the static isAdDisabled. The ad is shown behind a loading HUD after 800
 * ms. Callers must assign application and the three unit ids before the first load, because no
 * method of this class sets them.
 */
package com.talnotec.karate.workout.admodule;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ads.AppOpenAdListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks,
        LifecycleObserver {
    /**
     * Global switch read only by onStart: when true, onStart shows nothing and calls loadAd
     * instead.
     */
    public static boolean isAdDisabled;
    /**
     * Created lazily by getInstance; volatile, so a write made on one thread is seen by other
     * threads.
     */
    public static volatile AppOpenManager INSTANCE = null;
    /**
     * Filled asynchronously by the load callbacks in loadAd; each slot stays null until its own
     * load succeeds.
     */
    public AppOpenAd defaultAd = null;
    public AppOpenAd mediumAd = null;
    public AppOpenAd highAd = null;
    public Activity currentActivity;
    public Application application;
    public KProgressHUD progressHud = null;

    /**
     * One-shot skip: onStart resets it to false when it consumes it, so only the next start after
     * it is set shows no ad.
     */
    public boolean disableAdResumeByClick = false;
    /**
     * When false, onStart neither shows an ad nor requests one.
     */
    public boolean isResumeEnabled = true;
    public boolean adsRemoved = false;
    public boolean isPremium = false;
    /**
     * Unit ids passed to AppOpenAd.load; each one feeds the slot of the same rank.
     */
    public String highAdUnitId = "";
    public String mediumAdUnitId = "";
    public String defaultAdUnitId = "";

    public AppOpenAd.AppOpenAdLoadCallback defaultAdListener;
    public AppOpenAd.AppOpenAdLoadCallback highAdListener;
    public AppOpenAd.AppOpenAdLoadCallback mediumAdListener;

    /**
     * onStart matches the current activity's exact class with contains, so subclasses are not
     * matched, and duplicate entries change nothing.
     */
    public final ArrayList disabledActivities = new ArrayList();

    /**
     * Registers an activity class for the per-activity skip in onStart; the list only grows.
     */
    public final void disableAppResumeWithActivity(Class activityClass) {
        String name = activityClass.getName();
        Log.d("AppOpenManager", "disableAppResumeWithActivity: ".concat(name));
        this.disabledActivities.add(activityClass);
    }

    public final void loadAd() {
        // A premium or ad-free user gets no app-open ad request.
        if (this.adsRemoved || this.isPremium) {
            return;
        }
        // Requests go out only when all three slots are null. If any slot holds an ad, none is
        // requested, so a slot whose load failed is not retried while another slot is filled.
        if (!(this.defaultAd != null || this.highAd != null || this.mediumAd != null)) {

            this.defaultAdListener = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    // A failed load only logs; the slot stays null, and onStart falls through to
                    // the next rank.
                    Log.d("AppOpenManager", "error in loading");
                }

                @Override
                public final void onAdLoaded(AppOpenAd result) {
                    AppOpenAd loadAd = result;
                    // This runs after loadAd has returned, so a caller cannot expect the slot to
                    // be filled right after calling loadAd.
                    AppOpenManager.this.defaultAd = loadAd;
                }
            };

            this.highAdListener = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.d("AppOpenManager", "error in loading appResumeHighAd");
                }

                @Override
                public final void onAdLoaded(AppOpenAd result) {
                    AppOpenAd loadAd = result;
                    AppOpenManager.this.highAd = loadAd;
                }
            };

            this.mediumAdListener = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.d("AppOpenManager", "error in loading appResumeMediumAd");
                }

                @Override
                public final void onAdLoaded(AppOpenAd result) {
                    AppOpenAd loadAd = result;
                    AppOpenManager.this.mediumAd = loadAd;
                }
            };

            // One request serves all three loads; each result lands in its own slot through its
            // own callback, in whatever order the loads finish.
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest request = requestBuilder.build();

            // Needs application to be set already; the unit id alone decides which slot the result
            // fills.
            AppOpenAd.load(this.application, this.defaultAdUnitId, request, this.defaultAdListener);
            AppOpenAd.load(this.application, this.highAdUnitId, request, this.highAdListener);
            AppOpenAd.load(this.application, this.mediumAdUnitId, request, this.mediumAdListener);
        }
    }

    /**
     * Called from the delayed show runnable right after show; a null or already hidden HUD is left
     * alone, and any exception is printed rather than thrown.
     */
    public final void dismissLoadingDialog() {
        try {
            KProgressHUD hud = this.progressHud;
            if (hud != null) {
                if (hud.isShowing()) {
                    // hide the HUD while its dialog is still showing
                    this.progressHud.dismiss();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Replaces progressHud with a fresh non-cancellable HUD, so the user cannot close it during
     * the delay before the ad. A finishing activity gets no HUD, and any exception, such as one
     * from a null currentActivity, is printed and swallowed.
     */
    public final void showLoadingDialog() {
        try {
            if (!this.currentActivity.isFinishing()) {
                KProgressHUD hud = KProgressHUD.create(this.currentActivity);
                hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                hud.setLabel("Welcome Back!");
                hud.setDetailsLabel("Loading ad...");
                hud.setCancellable(false);
                hud.setAnimationSpeed(2);
                hud.setDimAmount(0.5F);
                hud.show();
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

    @Override
    public final void onActivityDestroyed(Activity activity) {

        // Drops the reference so the manager does not hold a destroyed activity; the next
        // onActivityStarted or onActivityResumed sets it again.
        this.currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Records the foreground activity, then requests ads; loadAd returns at once if any slot
        // is already filled.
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
        // Set on start as well as on resume, so currentActivity is already set before the resume
        // callback runs.
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    /**
     * Runs on ON_START of the lifecycle this observer is registered with; the first matching check
     * wins. Example: with disableAdResumeByClick true and ads loaded, this start only resets the
     * flag, and the next start shows the high ad if it is loaded.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        boolean removed = this.adsRemoved;
        if (removed || this.isPremium) {
            Log.d("AppOpenManager", "Remove open ad in app!!");
        } else if (!this.isResumeEnabled) {
            Log.d("AppOpenManager", "onResume: app resume is disabled");
        } else if (this.disableAdResumeByClick) {
            this.disableAdResumeByClick = false;
            Log.d("AppOpenManager", "onResume: disableAdResumeByClickAction");
        } else {
            ArrayList arrayList = this.disabledActivities;
            // Reads currentActivity's class, so this point needs currentActivity to be non-null.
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
                AppOpenAd high = this.highAd;
                if (high != null) {
                    // The callback is attached before show, so the ad's full-screen events reach
                    // AppOpenAdListener.
                    high.setFullScreenContentCallback(appOpenAdListener);
                    showLoadingDialog();
                    // new Handler() binds to the calling thread's looper. The lambda shows the
                    // captured local, so a later change to highAd cannot swap the ad. It shows on
                    // whatever activity is current 800 ms later, then dismisses the HUD.
                    new Handler().postDelayed(() -> {
                        high.show(this.currentActivity);
                        dismissLoadingDialog();
                    }, 800L);
                } else {
                    AppOpenAd medium = this.mediumAd;
                    if (medium != null) {
                        medium.setFullScreenContentCallback(appOpenAdListener);
                        showLoadingDialog();
                        new Handler().postDelayed(() -> {
                            medium.show(this.currentActivity);
                            dismissLoadingDialog();
                        }, 800L);
                    } else {
                        AppOpenAd fallback = this.defaultAd;
                        if (fallback != null) {
                            fallback.setFullScreenContentCallback(appOpenAdListener);
                            showLoadingDialog();
                            new Handler().postDelayed(() -> {
                                fallback.show(this.currentActivity);
                                dismissLoadingDialog();
                            }, 800L);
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
     * The synchronized method and the inner block lock the same class monitor, so concurrent first
     * calls still create only one instance.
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
