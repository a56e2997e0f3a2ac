// PLACEHOLDER (side branch only): GMA AdRequest, until helper B's stand-in lands.
package com.google.android.gms.ads;
public class AdRequest {
    public static class Builder { public AdRequest build() { return new AdRequest(); } }
}
