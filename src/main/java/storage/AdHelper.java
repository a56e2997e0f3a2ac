package storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The app's settings, kept in the default shared preferences.
 */
public class AdHelper {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public AdHelper(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.editor = this.preferences.edit();
    }

    public static AdHelper getInstance(Context context) {
        return new AdHelper(context);
    }

    public int getOpenCount() {
        return preferences.getInt("OPEN_COUNT", 0);
    }

    public boolean isShowAds() {
        return preferences.getBoolean("IS_SHOW_ADS", true);
    }
}
