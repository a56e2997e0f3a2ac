/*
 * Reacts to LiveData changes in the reschedule flow, the mode picking the target and the value's
 * type: mode 0 puts a new exercise list into the done screen's adapter, mode 1 takes the current
 * level into the start screen, and any other mode turns the flow step into navigation or an
 * interstitial ad on the activity.
 */
package app.reschedule;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.list.adapter.RescheduleAdapter;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.reschedule.RescheduleDoneFragment;
import com.talnotec.karate.workout.activity.ui.reschedule.RescheduleStartFragment;
import com.talnotec.karate.workout.activity.ui.reschedule.ReschedulingActivity;

import java.util.List;

public final class RescheduleLiveDataObserver implements Observer {
    public final Object target;
    public final int mode;

    public RescheduleLiveDataObserver(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        final Object host = target;
        switch (mode) {
            case 0:
                final List list = (List) obj;
                final RescheduleDoneFragment rescheduleDoneFragment = (RescheduleDoneFragment) host;
                final RescheduleAdapter adapter = rescheduleDoneFragment.adapter;
                // The adapter reads newPlan when it redraws, so the list is set before
                // notifyDataSetChanged; the list object itself is kept by reference.
                adapter.newPlan = list;
                adapter.notifyDataSetChanged();
                return;
            case 1:
                final Integer level = (Integer) obj;
                final RescheduleStartFragment rescheduleStartFragment = (RescheduleStartFragment) host;
                rescheduleStartFragment.getClass();
                rescheduleStartFragment.currentLevel = level;
                rescheduleStartFragment.binding.tvMaxRmInfo.setText(rescheduleStartFragment.getString(R.string.reschedule_current_level) + " " + level);
                // Disables child 0 below level 3, child 1 below 2, child 3 above 8 and child 2
                // above 9, so level 2 loses only child 0 and level 10 loses children 2 and 3;
                // nothing here re-enables a child, so a later higher level won't free one again.
                if (level < 3) {
                    rescheduleStartFragment.binding.rdgLevels.getChildAt(0).setEnabled(false);
                }
                if (level < 2) {
                    rescheduleStartFragment.binding.rdgLevels.getChildAt(1).setEnabled(false);
                }
                if (level > 8) {
                    rescheduleStartFragment.binding.rdgLevels.getChildAt(3).setEnabled(false);
                }
                if (level > 9) {
                    rescheduleStartFragment.binding.rdgLevels.getChildAt(2).setEnabled(false);
                    return;
                }
                return;
            default:
                final ReschedulingActivity rescheduleActivity = (ReschedulingActivity) host;
                rescheduleActivity.getClass();
                // Shows the interstitial ad if loaded, otherwise navigates on directly.
                switch ((int) obj) {
                    // Step 0, still choosing, and any other unlisted step do nothing.
                    default: {
                        break;
                    }
                    // Steps 2 and 3 mean no new plan could be had; with no ad loaded the activity
                    // goes straight to the error screen, and when an ad is shown this observer
                    // navigates nowhere.
                    case 2:
                    case 3: {
                        final InterstitialAd interstitialAd = rescheduleActivity.interstitialAd;
                        if (interstitialAd != null) {
                            interstitialAd.show(rescheduleActivity);
                            return;
                        }
                        Log.d("HAHA", "Reschedule ads = null");
                        rescheduleActivity.navController.navigate(R.id.action_reschedule_error, null);
                        return;
                    }
                    // Step 1 means the new plan arrived; without a loaded ad it goes to the done
                    // screen.
                    case 1: {
                        final InterstitialAd interstitialAd = rescheduleActivity.interstitialAd;
                        if (interstitialAd != null) {
                            interstitialAd.show(rescheduleActivity);
                            return;
                        }
                        rescheduleActivity.navController.navigate(R.id.action_reschedule_done, null);
                        break;
                    }
                }
                break;
        }

    }
}
