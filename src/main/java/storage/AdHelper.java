package storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.android.ump.UserMessagingPlatform;

/**
 * The app's settings, kept in the default shared preferences.
 */
public class AdHelper {
    private static AdHelper instance;

    public final Context context;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public AdHelper(Context context) {
        this.context = context.getApplicationContext();
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        this.editor = preferences.edit();
    }

    public static synchronized AdHelper getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new AdHelper(context);
        }
        return instance;
    }

    public int getOpenCount() {
        return preferences.getInt("OPEN_COUNT", 0);
    }

    public boolean isShowAds() {
        return preferences.getBoolean("IS_SHOW_ADS", true);
    }

    /**
     * Whether the user's consent lets ads be requested.
     */
    public boolean isAdsAllowed() {
        return UserMessagingPlatform.getConsentInformation(context).canRequestAds();
    }

    public boolean isPremium() {
        return preferences.getBoolean("PREMIUM_MEMBER", false);
    }

    public void setPremium(boolean premium) {
        editor.putBoolean("PREMIUM_MEMBER", premium).commit();
    }

    public void setSyncFit(boolean enabled) {
        editor.putBoolean("SYNC_GOOGLE_FIT", enabled).commit();
    }

    /**
     * Stores the number of finished days of program id.
     */
    public void updateProgress(int id, int progress) {
        editor.putInt("PROGRESS_" + id, progress).commit();
    }
}
