/*
 * Stand-in for the User Messaging Platform's ConsentRequestParameters (not served here): default
 * parameters, built by its Builder.
 */
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
