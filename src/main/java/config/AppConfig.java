/*
 * Holds one PerfLogger, fetched once when the class initializes.
 */
package config;

import performance.PerfLogger;
import settings.Configurable;

public final class AppConfig implements Configurable {
    public static final PerfLogger logger = PerfLogger.getInstance();
}
