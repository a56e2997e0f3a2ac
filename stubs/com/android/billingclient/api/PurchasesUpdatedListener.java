// Stand-in for Google Play Billing's PurchasesUpdatedListener (not served here): the callback interface the app implements.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
