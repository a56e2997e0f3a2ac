/*
 * Stand-in for the User Messaging Platform's ConsentForm (not served here): only its dismissal
 * listener is used; the stand-in never shows a form.
 */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
