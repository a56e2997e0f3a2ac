/*
 * Handles a finished load for the holder: under the holder's lock it clears the loading flag, sets
 * loaded, and copies and empties the pending entries, then passes the received list to the
 * holder's static notifier.
 */
package app.ads2;

import com.google.android.gms.internal.ads.zzbnt;
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity;
import app.fit.AdListenerEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback that marks the holder as loaded and drains its pending entries.
 */
public final class ListLoadCallback extends zzbnt {

    public final AdManagerHolder owner;

    public ListLoadCallback(AdManagerHolder outer) {
        super();
        this.owner = outer;
    }

    @Override
    public final void zzb(final List list) {
        ArrayList adList;

        // Flags and pending list change together under one lock, so other threads see them
        // consistent.
        synchronized (owner.lock) {
            owner.loading = false;
            owner.loaded = true;
            adList = new ArrayList(owner.pendingEntries);
            owner.pendingEntries.clear();
        }

        // Called after the lock is released.
        AdManagerHolder.notifyListeners(list);
        int size = adList.size();
        for (int i = 0; i < size; i++) {
            ((AdListenerEntry) adList.get(i)).getClass();
            // Each entry only reads the activity's flag
            boolean adFlag = FitnessActivity.adFlag;
        }
    }
}
