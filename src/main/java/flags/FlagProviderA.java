/*
 * Singleton whose getter returns FeatureFlags.valueA().
 */
package flags;

import app.compat.FeatureFlags;

public final class FlagProviderA {
    public static final FlagProviderA INSTANCE = new FlagProviderA();

    public final int getFlagValueA() { return FeatureFlags.valueA(); }
}
