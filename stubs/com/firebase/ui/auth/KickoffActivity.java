/*
 * Stand-in for FirebaseUI's sign-in activity (no Google account provider exists here): a plain form
 * where the user types the account's email. "Sign in" signs that account in through the Firebase Auth
 * stand-in and ends with RESULT_OK; "Cancel" (or back) ends with RESULT_CANCELED, still signed out.
 */
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.firebase.auth.FirebaseAuth;

public class KickoffActivity extends Activity {
    public static final String EXTRA_PROVIDERS = "extra_providers";
    public static final String EXTRA_THEME = "extra_theme";

    public EditText email;
    public Button signIn;
    public Button cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Neither EXTRA_PROVIDERS nor EXTRA_THEME is read, so the form ignores the theme and
        // providers that the library's flow applies.
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        email = new EditText(this);
        email.setHint("Email");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        signIn = new Button(this);
        signIn.setText("Sign in");
        signIn.setOnClickListener(v -> {
            String typed = email.getText().toString().trim();
            if (typed.isEmpty()) {
                email.setError("Type the account's email");
                return;
            }
            FirebaseAuth.getInstance().signInWithEmail(typed);
            // No result Intent is set, so the caller gets no IdpResponse data, which the library
            // returns along with its result.
            setResult(RESULT_OK);
            finish();
        });
        cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> finish());
        form.addView(email);
        form.addView(signIn);
        form.addView(cancel);
        setContentView(form);
    }
}
