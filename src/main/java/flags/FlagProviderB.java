/*
 * Singleton whose getter returns FeatureFlags.valueB().
 */
package flags;

import app.compat.FeatureFlags;

public final class FlagProviderB {
    public static final FlagProviderB INSTANCE = new FlagProviderB();

    public final int getFlagValueB() { return FeatureFlags.valueB(); }
}
