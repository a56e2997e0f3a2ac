/*
 * Adapts ad-library callbacks for the first-setup screen. The mode given at construction decides
 * which override acts. In mode 0 a loaded native ad is posted to the application's shared setup-ad
 * LiveData. In modes 1 and 2, release opens the main fitness screen and finishes the setup
 * activity.
 */
package app.firstsetup;

import app.ads.AdCallback;

import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.nativead.NativeAd;

import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity;

public final class SetupCallback extends AdCallback {

    // Selects which callback this instance handles: 0 native ad loaded, 1 and 2 open the main screen.
    public final int mode;
    public final UserFirstSetupActivity activity;

    public SetupCallback(UserFirstSetupActivity activity, int mode) {
        super(15);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void setListener(NativeAd nativeAd) {
        if (mode != 0) {
            return;
        }
        Log.d("UserFirstSetupActivity", "loadAds native setup onNativeAdLoaded");
        ((MutableLiveData) ((FitnessApplication) activity.getApplicationContext()).adsHolder.setupAd).postValue(nativeAd);
    }

    @Override
    public void release() {
        if (mode != 1 && mode != 2) {
            return;
        }
        activity.startActivity(new Intent(activity, FitnessActivity.class));
        // Finishing removes setup from the back stack, so Back from the main screen does not
        // return here.
        activity.finish();
    }
}
