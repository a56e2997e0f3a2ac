// PLACEHOLDER (side branch only).
package com.google.android.ump;
import android.content.Context;
public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) { return new ConsentInformation(); }
}
