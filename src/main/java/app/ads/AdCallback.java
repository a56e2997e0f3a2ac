/*
 * Base class for the app's ad callbacks, carrying an int kind that subclasses switch on; every
 * hook does nothing by default.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The app's ad callback: a native ad arrived (setListener), a load failed (reset), or an ad flow
 * is over and the screen may go on (release). Subclasses override only the ones they handle.
 */
public abstract class AdCallback {
    public final int kind;

    public AdCallback(final int n) {
        this.kind = n;
    }

    public void reset() {
    }

    public void setListener(NativeAd nativeAd) {
    }

    public void release() {
    }
}
