package app.click;

import android.util.Log;

import app.consent.ConsentError;
import app.consent.ConsentFormListener;
import com.talnotec.karate.workout.activity.SplashActivity;

/**
 * Called with an error or null; either way startup continues through onConsentFinished.
 */
public final class ConsentFormCallback implements ConsentFormListener {
    public final SplashActivity activity;

    public ConsentFormCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public final void onConsentFormLoaded(ConsentError formError) {
        int i2 = SplashActivity.splashMode;
        SplashActivity splashActivity = this.activity;
        if (formError != null) {
            splashActivity.getClass();
            Log.w("SplashActivity", formError.code + ": " + formError.message);
        }
        splashActivity.onConsentFinished();
    }
}
