/*
 * Wraps the default shared preferences with typed getters and setters for the app's settings:
 * profile, units, per-program levels and progress, ad flags, diet ticks and playback. getInstance
 * builds a new wrapper on every call, and each wrapper keeps one editor made in its constructor.
 * Setters commit at once, so the value is written before they return and readers through any
 * wrapper see it.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The app's settings, kept in the default shared preferences. Every instance reads and writes the
 * same store, so a value committed through one is seen by all others.
 */
public class AdHelper {
    public final SharedPreferences preferences;
    /**
     * One editor for the instance's lifetime. Anything put without a commit waits in it and is
     * written by the next commit on this instance.
     */
    public final SharedPreferences.Editor editor;

    public AdHelper(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.editor = this.preferences.edit();
    }

    public static AdHelper getInstance(Context context) {
        // No caching: each call makes a new wrapper with its own editor.
        return new AdHelper(context);
    }

    public String getLanguage() {
        return preferences.getString("ST_LANGUAGE", "");
    }

    public int getOpenCount() {
        return preferences.getInt("OPEN_COUNT", 0);
    }

    public boolean isPremium() {
        return preferences.getBoolean("PREMIUM_MEMBER", false);
    }

    public boolean isShowAds() {
        // Ads show until IS_SHOW_ADS is stored as false.
        return preferences.getBoolean("IS_SHOW_ADS", true);
    }

    public boolean isAdsAllowed() {
        return preferences.getBoolean("OK_SPLASH", true);
    }

    public boolean canShowAd() {
        // canShowAd and canShowNative only forward to isShowAds and isAdsAllowed, which read two
        // separate keys.
        return isShowAds();
    }

    public boolean canShowNative() {
        return isAdsAllowed();
    }

    public void setPremium(boolean premium) {
        editor.putBoolean("PREMIUM_MEMBER", premium).commit();
    }

    public void setSyncFit(boolean enabled) {
        editor.putBoolean("SYNC_FIT", enabled).commit();
    }

    public boolean isMetric() {
        return preferences.getBoolean("IS_METRIC", true);
    }

    public void setMetricUnits(boolean metric) {
        editor.putBoolean("IS_METRIC", metric).commit();
    }

    public void setHeight(float heightCm) {
        editor.putFloat("CURRENT_HEIGHT", heightCm).commit();
    }

    public void setLevel(int level) {
        // This writes TKD_LEVEL, a key separate from the per-program LEVEL_<id> keys that
        // getLevel(int) reads.
        editor.putInt("TKD_LEVEL", level).commit();
    }

    public int getLevel(int programId) {
        // A program with no stored level reads as level 1, and its progress reads as 0.
        return preferences.getInt("LEVEL_" + programId, 1);
    }

    public void setLevel(int programId, int level) {
        editor.putInt("LEVEL_" + programId, level).commit();
    }

    public int getProgress(int programId) {
        return preferences.getInt("PROGRESS_" + programId, 0);
    }

    public void updateProgress(int programId, int progress) {
        editor.putInt("PROGRESS_" + programId, progress).commit();
    }

    public int getCalorieGoal() {
        return preferences.getInt("CALORIE_GOAL", 2000);
    }

    public int getFileVersion(String filename) {
        // A file with no stored version reads as version 0.
        return preferences.getInt("VERSION_" + filename, 0);
    }

    /**
     * Body weight in kg as stored by the setup; 65 (the setup's starting value) until then.
     */
    public float getWeight() {
        return preferences.getFloat("CURRENT_WEIGHT", 65f);
    }

    /**
     * The weight in the chosen unit (kg when metric, else lbs) and that unit's label.
     */
    public float getWeightValue() {
        // Example: 65 kg in imperial units shows as 65 / 0.45359236 ≈ 143.3 lbs.
        return isMetric() ? getWeight() : getWeight() / 0.45359236f;
    }

    public String getWeightUnit() {
        return isMetric() ? "Kg" : "Lbs";
    }

    /**
     * Height unit: 0 centimetres, 1 feet, 2 inches.
     */
    public int getHeightUnit() {
        return preferences.getInt("HEIGHT_UNIT", 0);
    }

    public void setHeightUnit(int unit) {
        editor.putInt("HEIGHT_UNIT", unit).commit();
    }

    /**
     * The height (stored in cm, 175 until set) in the chosen height unit.
     */
    public float getHeightValue() {
        float heightCm = preferences.getFloat("CURRENT_HEIGHT", 175f);
        int unit = getHeightUnit();
        // Example: the 175 cm default is about 5.74 in feet (175 / 30.48) and 68.9 in inches (175
        // / 2.54). Any other unit value gives centimetres.
        return unit == 1 ? heightCm / 30.48f : unit == 2 ? heightCm / 2.54f : heightCm;
    }

    /**
     * Gender as the first setup saves it: "0" male, "1" female.
     */
    public boolean isMale() {
        // A missing value counts as male because the default is "0".
        return "0".equals(preferences.getString("USER_GENDER", "0"));
    }

    public void setMale(boolean male) {
        editor.putString("USER_GENDER", male ? "0" : "1").commit();
    }

    /**
     * Adult from 18 on; the age picker starts at 20.
     */
    public boolean isAdult() {
        // A stored age that is not a whole number throws NumberFormatException.
        return Integer.parseInt(preferences.getString("USER_AGE", "20")) >= 18;
    }

    /**
     * Banners follow the remote "banner" flag, as on the rest screen.
     */
    public boolean isBannerEnabled() {
        // Remote Config returns false for a key it holds no value for, so banners stay off until
        // the flag is fetched or given a default.
        return FirebaseRemoteConfig.getInstance().getBoolean("banner");
    }

    /**
     * Whether shopping-list item n is ticked; unticked until saved.
     */
    public boolean isPurchased(int n) {
        return preferences.getBoolean("SHOPPING_OK_" + n, false);
    }

    /**
     * Music volume factor from the 0..100 MUSIC_VOLUME slider, mapped logarithmically as the
     * sound settings do.
     */
    public float getVolume() {
        int volume = preferences.getInt("MUSIC_VOLUME", 50);
        // Examples: 50 gives 1 - ln 50 / ln 100 ≈ 0.15, and 90 gives 0.5. 100 or more gives 1,
        // because max keeps the log argument at least 1. 0 gives 0.
        return (float) (1.0f - Math.log(Math.max(1, 100 - volume)) / Math.log(100.0));
    }

    public float getSpeed() {
        return preferences.getFloat("EXERCISE_SPEED", 1.0f);
    }

    public float getPlaybackSpeed() {
        // Playback speed is the stored EXERCISE_SPEED, which reads as 1.0 until set.
        return getSpeed();
    }

    public boolean isAutoNext() {
        return preferences.getBoolean("IS_AUTO_NEXT", false);
    }

    /**
     * Counts an exercise skipped with next or previous.
     */
    public void recordSkip() {
        // The count is read from the committed store and raised by one, so the first skip writes
        // 1.
        editor.putInt("SKIP_COUNT", preferences.getInt("SKIP_COUNT", 0) + 1);
        editor.commit();
    }
}
