// PLACEHOLDER (side branch only).
package com.google.firebase.remoteconfig;
public class FirebaseRemoteConfig {
    public static FirebaseRemoteConfig getInstance() { return new FirebaseRemoteConfig(); }
    public boolean getBoolean(String key) { return false; }
}
