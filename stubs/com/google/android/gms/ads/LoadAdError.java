// PLACEHOLDER (side branch only).
package com.google.android.gms.ads;
public class LoadAdError { }
