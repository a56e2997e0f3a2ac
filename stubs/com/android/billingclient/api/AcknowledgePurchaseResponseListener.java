// Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener (not served here): the callback interface the app implements.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
