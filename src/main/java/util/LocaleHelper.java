/*
 * Two static helpers that act on configuration. One builds a context whose resources resolve in a
 * chosen language. The other sets the app-wide night mode from the stored THEME preference.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import java.util.Locale;

public final class LocaleHelper {
    private LocaleHelper() {
    }

    /**
     * A context whose resources use the given language code, for attachBaseContext.
     */
    public static Context setLocale(Context context, String language) {
        // The current configuration is copied first, so only the locale differs and the context's
        // own configuration object is left as it was.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        // createConfigurationContext returns a new context and leaves the passed one unchanged, so
        // only callers that use the returned value see the new language.
        return context.createConfigurationContext(configuration);
    }

    /**
     * Applies the THEME setting ("dark", "light", anything else follows the system), the same
     * mapping the settings screen uses when the setting changes.
     */
    public static void setup(Activity activity) {
        String theme = PreferenceManager.getDefaultSharedPreferences(activity).getString("THEME", "");
        if ("dark".equals(theme)) {
            // setDefaultNightMode applies to the whole process, so the choice reaches every
            // AppCompat activity and not just the one passed in.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if ("light".equals(theme)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }
}
