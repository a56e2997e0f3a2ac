/*
 * Process-wide logger that writes under the tag FirebasePerformance at debug, info, warn or error
 * level, but only while enabled is true. getInstance builds the single instance with
 * double-checked locking, and each instance takes the shared ConfigProvider, creating it on first
 * use. The format methods use Locale.ENGLISH, so numbers do not follow the device locale.
 */
package performance;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger {
    public static volatile PerfLogger instance;
    public final ConfigProvider delegate;
    /**
     * Starts false and no method of this class sets it, so every logging call does nothing until
     * other code enables it.
     */
    public boolean enabled = false;

    public PerfLogger() {
        ConfigProvider provider;
        // Locking on the ConfigProvider class means concurrent constructors cannot create two
        // providers.
        synchronized (ConfigProvider.class) {
            if (ConfigProvider.instance == null) {
                ConfigProvider.instance = new ConfigProvider(0);
            }
            provider = ConfigProvider.instance;
        }
        this.delegate = provider;
    }

    public final void debug(String msg) {
        if (this.enabled) {
            Log.d("FirebasePerformance", msg);
        }
    }

    public final void debugFormat(String format, Object... args) {
        if (this.enabled) {
            // Formatting happens only when enabled, so a format string that does not match its
            // arguments throws only then.
            String msg = String.format(Locale.ENGLISH, format, args);
            Log.d("FirebasePerformance", msg);
        }
    }

    public final void errorFormat(String format, Object... args) {
        if (this.enabled) {
            String msg = String.format(Locale.ENGLISH, format, args);
            Log.e("FirebasePerformance", msg);
        }
    }

    public final void infoFormat(String format, Object... args) {
        if (this.enabled) {
            String msg = String.format(Locale.ENGLISH, format, args);
            Log.i("FirebasePerformance", msg);
        }
    }

    public final void warn(String msg) {
        if (this.enabled) {
            Log.w("FirebasePerformance", msg);
        }
    }

    public final void warnFormat(String format, Object... args) {
        if (this.enabled) {
            String msg = String.format(Locale.ENGLISH, format, args);
            Log.w("FirebasePerformance", msg);
        }
    }

    public static PerfLogger getInstance() {
        // The first check skips the lock once the instance exists. The second check stops two
        // threads that both saw null from each creating one, and the volatile field publishes the
        // fully built object.
        if (instance == null) {
            synchronized (PerfLogger.class) {
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }
        return instance;
    }
}
