/*
 * Receives the ads SDK's start-up completion and ignores it; initializationStatus is not read.
 */
package main

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * The main screen waits for nothing from the ads SDK start-up, so completion needs no action.
 */
class AdsInitializationListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
    }
}
