// Stand-in for Firebase Auth's signed-in user (not served here); the auth stand-in never hands one out.
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();
}
