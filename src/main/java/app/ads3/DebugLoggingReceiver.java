/*
 * Resets the shared ad debug logging state to unknown and disabled when a broadcast arrives, then
 * hands the context onward.
 */
package app.ads3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import adlog.AdLogger;
import adlog.DebugLoggingState;

public final class DebugLoggingReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (DebugLoggingState.lock) {
            DebugLoggingState.enablementKnown = false;
            DebugLoggingState.loggingEnabled = false;
            AdLogger.log("Ad debug logging enablement is out of date.");
        }
        // Called after the synchronized block ends, so the lock is not held during this call.
        android.support.v4.media.session.a_2.J(context);
    }
}
