/*
 * Handles the dismissal of the splash screen's consent form. Any form error is logged under the
 * SplashActivity tag, and then, with or without an error, onConsentFinished resumes the splash
 * flow.
 */
package app.click;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.talnotec.karate.workout.activity.SplashActivity;

public final class ConsentFormCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final SplashActivity activity;

    public ConsentFormCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    /**
     * ConsentInfoListener also calls this directly with a null error, so that path skips the log
     * and only resumes the flow.
     */
    public final void onConsentFormDismissed(FormError formError) {
        int i2 = SplashActivity.splashMode;
        SplashActivity splashActivity = this.activity;
        if (formError != null) {
            splashActivity.getClass();
            Log.w("SplashActivity", formError.getErrorCode() + ": " + formError.getMessage());
        }
        splashActivity.onConsentFinished();
    }
}
