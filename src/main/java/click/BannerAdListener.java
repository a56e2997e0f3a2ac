package click;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.talnotec.karate.workout.activity.ui.history.HistoryFragment;

/**
 * A banner starts hidden and is shown once its ad has loaded; kind 5 is the history tab's.
 */
public final class BannerAdListener extends AdListener {
    public final Object target;
    public final int kind;

    public BannerAdListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded() {
        switch (kind) {
            case 5:
                ((HistoryFragment) target).binding.adView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
