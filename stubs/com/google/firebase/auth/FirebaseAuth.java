// Stand-in for Firebase Auth (not served here): it keeps the user that the sign-in stand-in
// (FirebaseUI's KickoffActivity) signed in, for this process, until signOut(). A user's uid follows
// from the account's email, so the same account gets the same uid at each sign-in.
package com.google.firebase.auth;

import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** The sign-in stand-in's part: signs in the account with this email. */
    public FirebaseUser signInWithEmail(String email) {
        // 32 hex digits from an MD5-based UUID of the email; Firebase assigns uids on its servers
        // instead.
        String uid = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        String name = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
        currentUser = new FirebaseUser() {
            public String getUid() {
                return uid;
            }

            public String getDisplayName() {
                return name;
            }

            public String getEmail() {
                return email;
            }

            public Uri getPhotoUrl() {
                return null;
            }
        };
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }
}
