package app.click;

import android.util.Log;

import app.consent.ConsentError;
import app.consent.ConsentResultListener;
import app.consent.ConsentUpdateListener;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbi;
import com.google.android.gms.internal.consent_sdk.zzbj;
import com.google.android.gms.internal.consent_sdk.zzbk;
import com.google.android.gms.internal.consent_sdk.zzco;
import com.talnotec.karate.workout.activity.SplashActivity;

/**
 * Both a success and a failure of the consent info update end in onConsentFinished, so splash
 * never stalls here.
 */
public final class ConsentInfoListener implements ConsentUpdateListener, ConsentResultListener {
    public final SplashActivity activity;

    @Override
    public void onConsentInfoUpdateFailure(ConsentError formError) {
        int i2 = SplashActivity.splashMode;
        // A failed update still continues startup; the error is only logged.
        this.activity.onConsentFinished();
        Log.w("SplashActivity", "consent XXX ".concat(formError.code + ": " + formError.message));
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
        // When ads can already be requested, the form is skipped and the callback is run directly
        // with no error.
        if (zza.zza(splashActivity).zzb().canRequestAds()) {
            consentFormCallback.onConsentFormLoaded(null);
            return;
        }
        // Consent is still required: load and show the consent form.
        zzbk formLoader = zza.zza(splashActivity).zzc();
        zzco.zza();
        formLoader.zzb(new zzbi(splashActivity, consentFormCallback), new zzbj(consentFormCallback));
    }
}
