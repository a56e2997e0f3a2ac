// PLACEHOLDER (side branch only).
package com.google.android.ump;
public class ConsentInformation { public boolean canRequestAds() { return true; } }
