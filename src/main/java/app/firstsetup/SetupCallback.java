package app.firstsetup;

import app.ads.AdHelper;

import U3.f_2;

import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.H_2;

import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity;

public final class SetupCallback extends AdHelper {

    // Selects which callback this instance handles: 0 native ad loaded, 1 and 2 open the main screen.
    public final int mode;
    public final UserFirstSetupActivity activity;

    public SetupCallback(UserFirstSetupActivity activity, int mode) {
        super(15);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void setListener(f_2 nativeAd) {
        // Only the native-ad instance forwards the loaded ad, pushing it into the application's
        // shared view model.
        if (mode != 0) {
            return;
        }
        Log.d("UserFirstSetupActivity", "loadAds native setup onNativeAdLoaded");
        ((H_2) ((FitnessApplication) activity.getApplicationContext()).appViewModel.nativeAds).i(nativeAd);
    }

    @Override
    public void release() {
        // Modes 1 and 2 both leave setup for the main screen; finishing removes the setup activity
        // from the back stack.
        if (mode != 1 && mode != 2) {
            return;
        }
        activity.startActivity(new Intent(activity, FitnessActivity.class));
        activity.finish();
    }
}
