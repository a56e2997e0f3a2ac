/*
 * Robolectric routes calls to the two isGooglePlayServicesAvailable overloads of
 * GoogleApiAvailability to this class. It does so for any test that lists it in @Config(shadows =
 * ...). Code that checks for Play services before using them then goes ahead.
 */
package com.talnotec.karate.workout.start;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's part for Google Play services: the device has them, up to date, so asking whether they
 * are available answers SUCCESS. The start command runs with it; so do tests of the jobs that need them.
 */
@Implements(GoogleApiAvailability.class)
public class PlayServicesOnDevice {
    /**
     * Robolectric uses a shadow method only when its signature matches the real one, so both
     * overloads are written out.
     */
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }
}
