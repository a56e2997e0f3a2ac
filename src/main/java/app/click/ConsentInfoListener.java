/*
 * Handles both outcomes of a consent information update for the splash screen. On failure it
 * resumes the splash flow at once through onConsentFinished and logs the error code and message.
 * On success it asks the User Messaging Platform whether ads can already be requested. If so, it
 * finishes straight through ConsentFormCallback; otherwise the platform loads the form and shows
 * it if required, and its dismissal reaches that same callback.
 */
package app.click;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.talnotec.karate.workout.activity.SplashActivity;

public final class ConsentInfoListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity activity;

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        int i2 = SplashActivity.splashMode;
        // The flow continues even though consent information could not be updated; the failure is
        // only logged.
        this.activity.onConsentFinished();
        Log.w("SplashActivity", "consent XXX ".concat(formError.getErrorCode() + ": " + formError.getMessage()));
    }

    public ConsentInfoListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        int i2 = SplashActivity.splashMode;
        SplashActivity splashActivity = this.activity;
        splashActivity.getClass();
        ConsentFormCallback consentFormCallback = new ConsentFormCallback(splashActivity);
        // Reusing the form callback with a null error gives both branches the same final step,
        // onConsentFinished.
        if (UserMessagingPlatform.getConsentInformation(splashActivity).canRequestAds()) {
            consentFormCallback.onConsentFormDismissed(null);
            return;
        }
        // Consent is still required: load and show the consent form.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(splashActivity, consentFormCallback);
    }
}
