/*
 * Reveals a screen's banner view after a successful ad load, for either of two screens.
 */
package listener;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.talnotec.karate.workout.activity.ui.workout.DoneActivity;
import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity;

/**
 * The preview's and the done screen's banner starts hidden and is shown once an ad has loaded.
 */
public final class BannerAdListener extends AdListener {
    public final View banner;

    public BannerAdListener(PreviewActivity activity) {
        // The banner view is read once, here, so a later change to the activity's mAdBanner field
        // is not seen by this listener.
        this.banner = activity.mAdBanner;
    }

    public BannerAdListener(DoneActivity activity) {
        this.banner = activity.mAdBanner;
    }

    @Override
    public void onAdLoaded() {
        banner.setVisibility(View.VISIBLE);
    }
}
