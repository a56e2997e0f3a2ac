/*
 * Keeps a holder's current value in step with one stored preference: after any preference change
 * it loads the value for its fixed key and sets it on the holder.
 */
package app.ads3;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.PreferenceValues;

public final class ValueRefreshListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final PreferenceValueHolder target;
    public final Context context;
    /**
     * Fixed at construction, so a listener always reloads this one key.
     */
    public final String key;

    public ValueRefreshListener(PreferenceValueHolder target, Context context, String key) {
        this.target = target;
        this.context = context;
        this.key = key;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String changedKey) {
        // Re-read the stored value for the tracked key whenever any preference changes
        target.currentValue.set(PreferenceValues.load(context, key));
    }
}
