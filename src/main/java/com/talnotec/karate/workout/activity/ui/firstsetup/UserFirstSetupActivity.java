/*
 * Takes the user through five pager pages whose choices collect in the SetupSettings view model,
 * with step as the 0-based page index. On step 2, each Next press converts weight and height to
 * kilograms and centimetres, checks their range, and writes them and the unit choice to AdHelper
 * preferences before moving on. Moving on increments step, may load a native ad, then relabels the
 * button and title and moves the pager. On step 4, Next asks for the notification permission on
 * API 33 and later. finishSetup then runs either at once or when the permission answer arrives.
 */
package com.talnotec.karate.workout.activity.ui.firstsetup;

import app.firstsetup.FirstRunAdObserver;
import com.talnotec.karate.workout.FitnessApplication;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.customui.CustomViewPager;
import com.talnotec.karate.workout.databinding.ActivityUserFirstSetupBinding;

import java.util.Locale;

import ads.AdManager2;

import app.firstsetup.SetupCallback;
import app.firstsetup.SetupPagerAdapter;
import app.firstsetup.SetupSettings;

import storage.AdHelper;

/**
 * The five first-setup steps (gender, age, weight and height, level, reminder time), moved
 * forward only by Next; the last step leads to the main screen.
 */
public class UserFirstSetupActivity extends AppCompatActivity {
    /**
     * Links the permission request in goNext to its answer in onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE = 101;

    public ActivityUserFirstSetupBinding binding;
    public SetupSettings settings;
    public AdHelper prefsHelper;
    /**
     * Runs from 0 to 4. Only goNext raises it and nothing lowers it.
     */
    public int step;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserFirstSetupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The observer is tied to this activity's lifecycle, so it stops getting ad updates once
        // the activity is destroyed.
        FitnessApplication.getInstance(this).adsHolder.setupAd.observe(this, new FirstRunAdObserver(this, 0));
        prefsHelper = AdHelper.getInstance(this);
        // The activity-scoped provider returns the same SetupSettings instance for this activity
        // on every call.
        settings = new ViewModelProvider(this).get(SetupSettings.class);
        binding.pager.setAdapter(new SetupPagerAdapter(getSupportFragmentManager()));
        // step is still 0 here, so the first title reads "1/5".
        binding.title.setText(getString(R.string.step_prefix) + " " + (step + 1) + "/5");
        updateStep();
        binding.btnNext.setOnClickListener(v -> goNext());
    }

    public void goNext() {
        UserFirstSetupActivity setup = this;
        setup.getClass();
        Bundle bundle2 = new Bundle();
        FirebaseAnalytics analytics2 = FirebaseAnalytics.getInstance(setup);
        // The event is logged before any validation, so presses that step 2 rejects are counted as
        // well.
        analytics2.logEvent("click_next_scr_setup", bundle2);
        int currentStep = setup.step;
        if (currentStep < 4) {
            if (currentStep == 2) {
                boolean metricUnits = setup.settings.metricUnits;
                float w = setup.settings.weight;
                if (!metricUnits) {
                    // Pounds become kilograms so the range check below is always in
                    // kilograms; 150 lb gives about 68.04 kg.
                    w *= 0.453592f;
                }
                // Imperial height is stored as feet in height and the remainder in inches;
                // 5 ft 9 in gives 9 * 2.54 + 5 * 30.48 = 175.26 cm.
                float heightCm = metricUnits ? setup.settings.height : (float) ((setup.settings.inches * 2.54d) + (setup.settings.height * 30.48d));
                // Values outside 15..200 kg stop the step with a toast and leave step
                // unchanged, so the user stays on the same page.
                if (w < 15.0f || w > 200.0f) {
                    Toast.makeText(setup, setup.getString(R.string.weight_invalid) + String.valueOf(w), 0).show();
                    return;
                } else if (heightCm < 80.0f || heightCm > 250.0f) {
                    Toast.makeText(setup, setup.getString(R.string.height_invalid) + " " + String.valueOf(heightCm), 0).show();
                    return;
                } else {
                    // Preferences are written only after both range checks pass, so rejected
                    // values never reach storage.
                    setup.prefsHelper.setMetricUnits(metricUnits);
                    AdHelper prefs = setup.prefsHelper;
                    if (setup.settings.metricUnits) {
                        // Height is worked out again from settings rather than reusing
                        // heightCm; both give the same value because settings did not
                        // change in between.
                        heightCm = setup.settings.height;
                    } else {
                        heightCm = (float) ((setup.settings.inches * 2.54d) + (setup.settings.height * 30.48d));
                    }
                    prefs.setHeight(heightCm);
                    AdHelper weightPrefs = setup.prefsHelper;
                    float newWeight = setup.settings.weight;
                    if (!setup.settings.metricUnits) {
                        newWeight *= 0.453592f;
                    }
                    // newWeight is already in kilograms here.
                    float storedWeight = newWeight;
                    // The weight goes straight through the shared editor. commit writes it
                    // synchronously before the step advances.
                    SharedPreferences.Editor weightEditor = (SharedPreferences.Editor) weightPrefs.editor;
                    weightEditor.putFloat("CURRENT_WEIGHT", storedWeight);
                    weightEditor.commit();
                }
            }
            // The step advances only after step 2 passes validation; the other steps below
            // 4 advance without checks.
            setup.step++;
            // The native ad loads only when all three checks pass. The step advances either way.
            if (setup.prefsHelper.canShowAd()) {
                if (setup.prefsHelper.canShowNative()) {
                    if (FirebaseRemoteConfig.getInstance().getBoolean("native_setup")) {
                        AdManager2 adManager = AdManager2.getInstance();
                        SetupCallback setupCallback = new SetupCallback(setup, 0);
                        adManager.getClass();
                        AdManager2.loadNativeAd(setup, "YOUR_NATIVE_AD_UNIT_ID_1", "YOUR_NATIVE_AD_UNIT_ID_2", "YOUR_NATIVE_AD_UNIT_ID_3", setupCallback);
                    }
                }
            }
            // Runs after the increment, so reaching step 4 switches the button to its finish
            // label.
            setup.updateStep();
            TextView textView = (TextView) setup.binding.title;
            String string = setup.getString(R.string.step_prefix);
            int stepNum = setup.step + 1;
            setup.settings.getClass();
            // The title shows a 1-based step out of 5, so internal step 0..4 reads
            // "1/5".."5/5".
            textView.setText(string + " " + stepNum + "/5");
            ((CustomViewPager) setup.binding.pager).setCurrentItem(setup.step);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(setup, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in onRequestPermissionsResult, which finishes the setup; goNext
            // does nothing more here.
            ActivityCompat.requestPermissions(setup, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_CODE);
        } else {
            // Reached on the last step when the permission is already granted or not
            // needed on this API level.
            setup.finishSetup();
        }
    }

    /**
     * Next on the last step reads "Start", since it leaves the setup.
     */
    public void updateStep() {
        binding.btnNext.setText(step == 4 ? R.string.setup_finish : R.string.setup_next);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Setup goes on whether or not notifications were allowed.
        if (requestCode == REQUEST_CODE) {
            finishSetup();
        }
    }

    /**
     * Saves the reminder time picked on the last step (TIME_REMIND_DAILY, read by the main screen
     * when it schedules the daily reminder) and opens the main screen. The main screen raises
     * OPEN_COUNT, which tells the splash that the first run is over.
     */
    public void finishSetup() {
        SharedPreferences.Editor editor = prefsHelper.editor;
        // primaryValue and secondaryValue are zero-padded into "HH:MM", so 7 and 5 give "07:05".
        // Locale.US keeps the digits ASCII whatever the device language is.
        editor.putString("TIME_REMIND_DAILY", String.format(Locale.US, "%02d:%02d", settings.primaryValue, settings.secondaryValue));
        editor.commit();
        new SetupCallback(this, 2).release();
    }
}
