/*
 * A static holder that cannot be instantiated; retrofit stays null until something assigns it.
 */
package app.network;

import retrofit2.Retrofit;

/**
 * Holds the one Retrofit client of the plan service, built by the first RescheduleViewModel.
 */
public final class ApiClient {
    public static Retrofit retrofit;

    private ApiClient() {
    }
}
