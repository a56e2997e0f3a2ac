/*
 * Stand-in for Firebase Remote Config (not served here): nothing is fetched, so every key has its
 * in-app default. The app sets no defaults, so getBoolean answers false, as the real SDK does for
 * a key without a value.
 */
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key) {
        return false;
    }
}
