package listener;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity;

/**
 * The preview's banner starts hidden and is shown once an ad has loaded.
 */
public final class BannerAdListener extends AdListener {
    public final PreviewActivity activity;

    public BannerAdListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.mAdBanner.setVisibility(View.VISIBLE);
    }
}
