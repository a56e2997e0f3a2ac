package app.ui;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.firebase.ui.auth.KickoffActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.I_2;
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import callbacks.UserUpdateCallback;

/**
 * Click handler shared by the chooser's views; kind 0 only dismisses, any other kind starts Google
 * sign-in and then dismisses.
 */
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
                fragment.p0();
                break;
            default:
            {
                UserUpdateCallback callback = fragment.callback;
                if (callback != null) {
                    FitnessActivity act = (FitnessActivity) callback;
                    // A zero result from this availability check is required before sign-in
                    // starts; any other result only shows a toast.
                    if (n4.e_2.e.d(act, n4.f_2.a) == 0) {
                        // Google provider config with an ID token request, then the FirebaseUI sign-in flow
                        Bundle googleParams = new Bundle();
                        // Fails fast when "google.com" is in neither provider set, before any
                        // options are built.
                        if (!K2.c_2.c.contains("google.com") && !K2.c_2.d.contains("google.com")) {
                            throw new IllegalArgumentException("Unknown provider: ".concat("google.com"));
                        }
                        // The bundle is new, so this branch always runs here; the guard keeps a
                        // preset option set from being replaced.
                        if (!googleParams.containsKey("extra_google_sign_in_options")) {
                            a.a_2.S();
                            List<String> extraScopes = Collections.emptyList();
                            GoogleSignInOptions defaults = GoogleSignInOptions.D;
                            new HashSet<>();
                            new HashMap<>();
                            I_2.h(defaults);
                            ArrayList scopeList = defaults.b;
                            HashSet scopeSet = new HashSet<>(scopeList);
                            boolean idTokenRequested = defaults.d;
                            String serverClientId = defaults.z;
                            Account account = defaults.c;
                            String hostedDomain = defaults.A;
                            HashMap extensionMap = GoogleSignInOptions.E(defaults.B);
                            String logSessionId = defaults.C;
                            // The default scope is added first; extraScopes is empty, so the loop
                            // below adds nothing.
                            scopeSet.add(GoogleSignInOptions.E);
                            for (String scopeUri : extraScopes) {
                                Scope scope = new Scope(1, scopeUri);
                                Scope[] moreScopes = new Scope[0];
                                scopeSet.add(scope);
                                scopeSet.addAll(Arrays.asList(moreScopes));
                            }
                            // When scope H is present, scope G is dropped so both are never
                            // requested together.
                            if (scopeSet.contains(GoogleSignInOptions.H)) {
                                Scope replacedScope = GoogleSignInOptions.G;
                                if (scopeSet.contains(replacedScope)) {
                                    scopeSet.remove(replacedScope);
                                }
                            }
                            // An ID token request needs scope F whenever no account is fixed or
                            // other scopes exist.
                            if (idTokenRequested && (account == null || !scopeSet.isEmpty())) {
                                scopeSet.add(GoogleSignInOptions.F);
                            }
                            ArrayList mergedScopes = new ArrayList<>(scopeSet);
                            boolean serverAuthCode = defaults.e;
                            boolean forceRefresh = defaults.f;
                            GoogleSignInOptions builtOptions = new GoogleSignInOptions(3, mergedScopes, account,
                                    idTokenRequested, serverAuthCode, forceRefresh, serverClientId, hostedDomain,
                                    extensionMap, logSessionId);
                            String builtClientId = builtOptions.z;
                            // Cannot fire for a fresh bundle, but matches the rule that sign-in
                            // options are set once.
                            if (googleParams.containsKey((new String[]{"extra_google_sign_in_options"})[0])) {
                                throw new IllegalStateException("Cannot overwrite previously set sign-in options.");
                            }
                            new HashSet<>();
                            new HashMap<>();
                            HashSet idScopeSet = new HashSet<>(mergedScopes);
                            Account builtAccount = builtOptions.c;
                            String builtDomain = builtOptions.A;
                            HashMap builtExtensions = GoogleSignInOptions.E(builtOptions.B);
                            String builtSessionId = builtOptions.C;
                            String clientId;
                            // Without a client ID in the built options, the string resource is
                            // used instead; the check below requires both to match when both
                            // exist.
                            if (builtClientId == null) {
                                a.a_2.S();
                                clientId = K2.c_2.g.getString(2132017233);
                            } else {
                                clientId = builtClientId;
                            }
                            // Scans for the "email" scope; the warning is logged only when the
                            // iterator runs out without finding it.
                            Iterator iterator = new ArrayList<>(mergedScopes).iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    Log.w("AuthUI",
                                            "The GoogleSignInOptions passed to setSignInOptions does not request the 'email' scope. In most cases this is a mistake! Call requestEmail() on the GoogleSignInOptions object.");
                                    break;
                                }
                            } while (!"email".equals(((Scope) iterator.next()).b));
                            // clientId must be non-empty before it goes into the final options.
                            I_2.e(clientId);
                            I_2.a("two different server client ids provided",
                                    builtClientId == null || builtClientId.equals(clientId));
                            if (idScopeSet.contains(GoogleSignInOptions.H)) {
                                Scope replacedScope = GoogleSignInOptions.G;
                                if (idScopeSet.contains(replacedScope)) {
                                    idScopeSet.remove(replacedScope);
                                }
                            }
                            // Same scope rules as above, applied again to the copy that gets the
                            // ID token flag forced to true.
                            if (builtAccount == null || !idScopeSet.isEmpty()) {
                                idScopeSet.add(GoogleSignInOptions.F);
                            }
                            ArrayList idScopes = new ArrayList<>(idScopeSet);
                            boolean builtAuthCode = builtOptions.e;
                            boolean builtForceRefresh = builtOptions.f;
                            googleParams.putParcelable("extra_google_sign_in_options",
                                    new GoogleSignInOptions(3, idScopes, builtAccount, true, builtAuthCode,
                                            builtForceRefresh, clientId, builtDomain, builtExtensions, builtSessionId));
                        }
                        List providers = Arrays.asList(new K2.b_2[]{new K2.b_2("google.com", googleParams)});
                        K2.c_2 authUi = K2.c_2.a(E5.h_2.e());
                        ArrayList configs = new ArrayList<>();
                        a.a_2.f(providers, "idpConfigs cannot be null");
                        // A lone "anonymous" provider is rejected; here the only provider is
                        // "google.com", so this never throws.
                        if (providers.size() == 1 && ((K2.b_2) providers.get(0)).a.equals("anonymous")) {
                            throw new IllegalStateException("Sign in as guest cannot be the only sign in method. In this case, sign the user in anonymously your self; no UI is needed.");
                        }
                        configs.clear();
                        // Duplicate providers are rejected by equals, keeping the list in
                        // insertion order.
                        for (K2.b_2 config : (List<K2.b_2>) providers) {
                            if (configs.contains(config)) {
                                throw new IllegalArgumentException(
                                        "Each provider can only be set once. " + config.a + " was set twice.");
                            }
                            configs.add(config);
                        }
                        // Falls back to password sign-in when no provider was configured;
                        // unreachable with the single Google entry above.
                        if (configs.isEmpty()) {
                            Bundle passwordParams = new Bundle();
                            if (!K2.c_2.c.contains("password") && !K2.c_2.d.contains("password")) {
                                throw new IllegalArgumentException("Unknown provider: ".concat("password"));
                            }
                            configs.add(new K2.b_2("password", passwordParams));
                        }
                        E5.h_2 app = authUi.a;
                        app.b();
                        app.b();
                        String appName = app.b;
                        // The arguments are positional; keep their order matching the L2.c_2
                        // constructor.
                        L2.c_2 params = new L2.c_2(appName, configs, null, 2132083012, -1, null, null, true, true,
                                false, false, false, null, null, null);
                        // The intent carries the app name and provider configs to KickoffActivity,
                        // which runs the FirebaseUI flow.
                        Intent intent = N2.c_2.C(app.a, KickoffActivity.class, params);
                        act.signInLauncher.U(intent);
                    } else {
                        Toast.makeText(act, "Device not support!", Toast.LENGTH_SHORT).show();
                    }
                }
                // Dismisses on every non-zero click, even when the callback is null or the device
                // check fails.
                fragment.p0();
                break;
            }
        }
    }
}
