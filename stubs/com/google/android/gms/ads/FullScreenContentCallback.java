// PLACEHOLDER (side branch only).
package com.google.android.gms.ads;
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() { }
}
