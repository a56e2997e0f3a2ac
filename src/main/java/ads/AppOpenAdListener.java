/*
 * Tracks an app open ad on screen through a static flag on AppOpenManager. The flag is set while
 * the ad shows and cleared on dismissal. After dismissal all three cached ads are dropped and a
 * new load starts.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.talnotec.karate.workout.admodule.AppOpenManager;

/**
 * Full screen events of an app open ad shown by the app open manager.
 */
public final class AppOpenAdListener extends FullScreenContentCallback {
    public final AppOpenManager target;

    public AppOpenAdListener(AppOpenManager appOpenManager) {
        this.target = appOpenManager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("AppOpenManager", "onAdDismissedFullScreenContent");
        AppOpenManager adManager = this.target;
        // All three cached ads are cleared, not only the one shown, so loadAd starts from empty
        // fields.
        adManager.highAd = null;
        adManager.mediumAd = null;
        adManager.defaultAd = null;
        // The showing flag is reset before a fresh ad is fetched so a new one may show
        // later.
        AppOpenManager.isAdDisabled = false;
        adManager.loadAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Set on show and cleared on dismissal to stop overlapping app open ads.
        AppOpenManager.isAdDisabled = true;
    }
}
