/*
 * Ad callback bound to a WorkoutActivity, whose behaviour depends on kind. With kind 0, a loaded
 * native ad is published to the application's adsHolder LiveData, and with kind 1 the activity
 * finishes on release; every other kind and callback pairing does nothing.
 */
package app.done.listeners;

import androidx.lifecycle.MutableLiveData;

import app.ads.AdCallback;

import com.google.android.gms.ads.nativead.NativeAd;

import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.activity.ui.workout.WorkoutActivity;

public final class WorkoutActionHandler extends AdCallback {
    public final int kind;
    public final WorkoutActivity activity;

    public WorkoutActionHandler(WorkoutActivity workoutActivity, int kind) {
        super(15);
        this.kind = kind;
        this.activity = workoutActivity;
    }

    @Override
    public void setListener(NativeAd nativeAd) {
        switch (kind) {
            case 0:
                WorkoutActivity workoutActivity = activity;
                MutableLiveData liveData = ((FitnessApplication)workoutActivity.getApplicationContext()).adsHolder.adLiveData;
                // postValue rather than setValue, so this works even when the ad callback arrives
                // off the main thread.
                liveData.postValue(nativeAd);
                return;
            default:
                return;
        }
    }

    @Override
    public void release() {
        switch (kind) {
            default:
                return;
            case 1:
                activity.finish();
                return;
        }
    }

}
