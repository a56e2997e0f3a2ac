/*
 * Reveals the given view when its ad finishes loading; a failed load leaves the view as it was.
 */
package listener;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * A banner starts hidden and is shown once its ad has loaded.
 */
public final class AdStatusListener extends AdListener {
    public final View adView;

    public AdStatusListener(View adView) {
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
    }
}
