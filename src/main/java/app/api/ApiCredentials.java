/*
 * Immutable pair of the food API's consumer key and shared secret, both fixed at construction.
 */
package app.api;

/**
 * The food API's consumer key and shared secret.
 */
public final class ApiCredentials {
    public final String consumerKey;
    public final String sharedSecret;

    public ApiCredentials(String consumerKey, String sharedSecret) {
        this.consumerKey = consumerKey;
        this.sharedSecret = sharedSecret;
    }
}
