/*
 * Stores a kind code and a target object given at construction, for use by the three overridden
 * full-screen ad event handlers, each of which switches on kind.
 */
package app.click;

import android.util.Log;

import app.admob.FullScreenCallback;
import app.food.ui.ScreenHolder;
import com.talnotec.karate.workout.activity.ui.reschedule.ReschedulingActivity;

public final class AdEventCallback extends FullScreenCallback {
    // Selects which screen's full screen ad this callback handles.
    public final int kind;
    public final Object target;

    @Override
    public final void onAdDismissed() {
        switch (this.kind) {
        }
    }

    @Override
    public void onAdFailedToShow() {
        switch (this.kind) {
        }
    }

    @Override
    public void onAdShown() {
        switch (this.kind) {
        }
    }

    /**
     * Arguments come in the order target object, then kind, which is the reverse of the field
     * order above.
     */
    public AdEventCallback(Object obj, int i2) {
        super();
        this.kind = i2;
        this.target = obj;
    }

    private void ignoreEvent() {
    }
}
