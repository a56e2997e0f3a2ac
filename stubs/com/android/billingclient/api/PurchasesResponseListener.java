// Stand-in for Google Play Billing's PurchasesResponseListener (not served here): the callback interface the app implements.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
