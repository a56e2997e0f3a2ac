/*
 * Stand-in for Google Mobile Ads' InitializationStatus (not served here): the result handed to
 * OnInitializationCompleteListener; the app reads nothing from it.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
