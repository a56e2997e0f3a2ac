/*
 * Receives the billing client's answer to acknowledging a purchase. On success it posts true to
 * the premium and ad-free LiveData of the PremiumViewModel passed as target.
 */
package app.premium

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * Result of acknowledging [payload], a purchase of [target]'s user.
 */
class AcknowledgeCallback(
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : AcknowledgePurchaseResponseListener {

    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        val productIds = PremiumViewModel.PRODUCT_IDS
        // target must be a PremiumViewModel and payload a Purchase, since both are cast without
        // checks.
        val viewModel = target as PremiumViewModel
        // A response code of 0 means the acknowledgement succeeded. The product id text is then
        // matched by substring, so one purchase can set both the premium flag and the ads-removed
        // flag.
        if (result.responseCode == 0) {
            val purchase = payload as Purchase
            // The product list is turned into text, so the match succeeds if any product id
            // contains the word.
            if (purchase.products.toString().contains("premium")) {
                android.util.Log.d("PremiumViewModel", "premium is acknowledgePurchase")
                val value = java.lang.Boolean.TRUE
                // postValue hands the value over to the main thread, so it works on whatever
                // thread the billing client calls back.
                viewModel.premiumPurchased.postValue(value)
            }
            if (purchase.products.toString().contains("hazard.remove.ads")) {
                android.util.Log.d("PremiumViewModel", "remove ad is acknowledgePurchase")
                val value = java.lang.Boolean.TRUE
                viewModel.adFreePurchased.postValue(value)
            }
        } else {
            android.util.Log.e("HAHA", "acknowledgeNonConsumablePurchasesAsync " + result.responseCode)
        }
    }
}
