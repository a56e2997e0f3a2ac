/*
 * Stand-in for Firebase Remote Config (not served here): instead of fetching, it answers the values
 * its operator set in the plain file operator_values.properties beside it (key=value lines); a key
 * the file does not set keeps its in-app default. The app sets no defaults, so getBoolean answers
 * false for such a key, as the real SDK does for a key without a value.
 */
package com.google.firebase.remoteconfig;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class FirebaseRemoteConfig {
    static final String VALUES_FILE = "stubs/com/google/firebase/remoteconfig/operator_values.properties";
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Properties values = new Properties();

    private FirebaseRemoteConfig() {
        try (InputStream in = new FileInputStream(VALUES_FILE)) {
            values.load(in);
        } catch (IOException e) {
            // no file: every key keeps its in-app default
        }
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key) {
        // Only "true", in any case, reads as true here, while the real SDK also takes 1, t, yes, y
        // and on.
        return Boolean.parseBoolean(values.getProperty(key, "false").trim());
    }
}
