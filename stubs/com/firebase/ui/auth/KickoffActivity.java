/*
 * Stand-in for FirebaseUI's sign-in activity: no account provider (Google Play services, Firebase
 * Auth) exists here, so it ends at once with RESULT_CANCELED, which the caller reports as a failed
 * sign-in.
 */
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;

public class KickoffActivity extends Activity {
    public static final String EXTRA_PROVIDERS = "extra_providers";
    public static final String EXTRA_THEME = "extra_theme";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
