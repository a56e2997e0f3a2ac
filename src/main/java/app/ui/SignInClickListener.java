/*
 * Click handler for ChooserFragment. Kind 0 closes the chooser; any other kind starts Google
 * sign-in through FirebaseUI using the host activity's launcher, then closes the chooser.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity;

import java.util.Arrays;
import java.util.List;

import listener.FragmentCallback;

public final class SignInClickListener implements View.OnClickListener
{
    public final int kind;
    public final ChooserFragment fragment;

    public SignInClickListener(ChooserFragment fragment, int kind)
    {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        ChooserFragment fragment = this.fragment;
        switch (kind)
        {
            case 0:
                fragment.dismiss();
                break;
            default:
            {
                // callback is null once the fragment has detached; then no sign-in starts and the
                // chooser is only dismissed.
                FragmentCallback callback = fragment.callback;
                if (callback != null) {
                    // The host is assumed to be a FitnessActivity; any other FragmentCallback host
                    // would throw ClassCastException here.
                    FitnessActivity act = (FitnessActivity) callback;
                    // A result of 0 is ConnectionResult.SUCCESS, meaning Google Play services is
                    // usable; any other result shows a short toast instead of starting sign-in.
                    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(act, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0) {
                        // Google provider config, then the FirebaseUI sign-in flow
                        List providers = Arrays.asList(new AuthUI.IdpConfig[]{new AuthUI.IdpConfig.GoogleBuilder().build()});
                        // The intent carries the provider configs to KickoffActivity, which runs
                        // the FirebaseUI flow.
                        Intent intent = AuthUI.getInstance().createSignInIntentBuilder().setAvailableProviders(providers).setTheme(R.style.LoginTheme).build();
                        // The sign-in result goes to whatever callback that launcher was
                        // registered with, not to this listener.
                        act.getPermissionLauncher().launch(intent);
                    } else {
                        Toast.makeText(act, "Device not support!", Toast.LENGTH_SHORT).show();
                    }
                }
                // The chooser is dismissed whether or not sign-in was launched.
                fragment.dismiss();
                break;
            }
        }
    }
}
