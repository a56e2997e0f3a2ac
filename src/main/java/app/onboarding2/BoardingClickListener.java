/*
 * Handles the two onboarding buttons, chosen by mode. Mode 0 skips straight to first setup,
 * emptying the shared nativeOnBoard holder before finishing. Any other mode advances the pager one
 * page, logs a one-based page event and, when ad policy and remote config allow, requests a native
 * ad whose result AdLoadCallback in mode 1 posts into nativeOnBoard. On the last page it opens
 * first setup and finishes instead.
 */
package app.onboarding2;

import ads.AdManager2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.karate.workout.activity.ui.onboarding.BoardingActivity;

public final class BoardingClickListener implements View.OnClickListener {

    public final BoardingActivity activity;
    public final int mode;

    public BoardingClickListener(BoardingActivity boardingActivity, int mode) {
        this.mode = mode;
        this.activity = boardingActivity;
    }

    @Override
    public final void onClick(View view) {
        BoardingActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Skip the remaining onboarding pages
                activity.startActivity(new Intent(activity, UserFirstSetupActivity.class));
                ((FitnessApplication) activity.getApplicationContext()).adsHolder.nativeOnBoard.postValue(null);
                activity.finish();
                break;
            default:
                // Advance to the next page, or finish on the last one
                if (activity.pageIndex < activity.titleIds.length - 1) {
                    activity.pageIndex++;
                    // The event number is one-based, so moving from index 0 to 1 logs
                    // scr_onboard_2.
                    FirebaseAnalytics.getInstance(activity).logEvent("scr_onboard_" + (activity.pageIndex + 1), new Bundle());

                    // The checks short-circuit left to right, so remote config is read only when
                    // both ad policy checks pass.
                    if(activity.adPolicy.canShowAd() && activity.adPolicy.canShowNative() && FirebaseRemoteConfig.getInstance().getBoolean("native_onboard")) {
                        Log.d("BoardingActivity", "loadAds requestNewNativeOnBoarding");
                        AdManager2.getInstance().loadNativeAd(activity, "ca-app-pub-0000000000000000/0000000001", "ca-app-pub-0000000000000000/0000000002", "ca-app-pub-0000000000000000/0000000003", new AdLoadCallback(activity, 1));
                    }

                    // The pager moves only after the index is updated, so it shows the page
                    // matching the event just logged.
                    activity.vpOnboard.setCurrentItem(activity.pageIndex);
                } else {
                    activity.startActivity(new Intent(activity, UserFirstSetupActivity.class));
                    activity.finish();
                }
                break;
        }
    }
}
