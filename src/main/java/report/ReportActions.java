/*
 * Handles ad callbacks for the report screen, with kind3 choosing the behavior: kind 0 shows a
 * native ad in the ad container and hides that container on reset, kind 1 finishes the activity on
 * release, and every other pairing does nothing.
 */
package report;

import app.ads.AdCallback;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.AdManager2;

import android.view.View;
import android.widget.FrameLayout;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.report.ReportActivity;

public final class ReportActions extends AdCallback {

    public final int kind3;
    public final ReportActivity activity;

    public ReportActions(ReportActivity activity, int kind3) {
        super(15);
        this.kind3 = kind3;
        this.activity = activity;
    }

    @Override
    public void reset() {
        int kind = this.kind3;
        if (kind != 0) {

        } else {
            ((FrameLayout) this.activity.binding.adContainer).setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener(NativeAd nativeAd) {
        ReportActivity activity;
        switch (this.kind3) {
            case 0: {
                activity = this.activity;
                AdManager2 manager = AdManager2.getInstance();
                FrameLayout container = (FrameLayout) activity.binding.adContainer;
                // Shows the ad with the medium template in the same container that reset hides for
                // kind 0.
                AdManager2.showNativeAd(activity, nativeAd, R.layout.ads_template_medium, container);
            }

        }
    }

    @Override
    public void release() {
        // Only kind 1 closes the screen here.
        int kind = this.kind3;
        if (kind != 1) {

        } else {
            this.activity.finish();
        }
    }
}
