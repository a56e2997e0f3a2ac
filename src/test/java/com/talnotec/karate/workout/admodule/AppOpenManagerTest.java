package com.talnotec.karate.workout.admodule;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @Test
    public void returnToAppWithoutLoadedAdShowsNothing() {
        Application application = RuntimeEnvironment.getApplication();
        AppOpenManager manager = new AppOpenManager();
        manager.application = application;
        application.registerActivityLifecycleCallbacks(manager);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowLooper.idleMainLooper();
        manager.onStart();
        ShadowLooper.idleMainLooper();

        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenManager")) {
            messages.add(item.msg);
        }
        assertTrue(messages.contains("error in loading"));
        assertTrue(messages.contains("error in loading appResumeHighAd"));
        assertTrue(messages.contains("error in loading appResumeMediumAd"));
        assertTrue(messages.contains("Can not show ad."));
        assertSame(activity, manager.currentActivity);
        assertNull(manager.highAd);
        assertNull(manager.mediumAd);
        assertNull(manager.defaultAd);
        assertNull(ShadowDialog.getLatestDialog());
        application.unregisterActivityLifecycleCallbacks(manager);
    }

    @Test
    public void loadingHudGreetsAndIsDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppOpenManager manager = new AppOpenManager();
        manager.currentActivity = activity;

        manager.showLoadingDialog();
        Dialog hud = ShadowDialog.getLatestDialog();
        assertTrue(hud.isShowing());
        List<String> texts = new ArrayList<>();
        collectTexts(hud.getWindow().getDecorView(), texts);
        assertTrue(texts.contains("Welcome Back!"));
        assertTrue(texts.contains("Loading ad..."));

        manager.dismissLoadingDialog();
        assertFalse(hud.isShowing());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
