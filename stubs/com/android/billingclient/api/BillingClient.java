// Stand-in for Google Play Billing (not served here): the client connects, but there is no Play Store
// behind it, so every answer is "unpaid": purchase queries return no purchases, product queries answer
// each queried product of the price list below with a plain price, a purchase flow opens and ends as
// cancelled by the user, and an acknowledgement finds no such purchase.
// Listeners are called on the main thread, as the real client does.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BillingClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;
    /** The store's price of each product, in micros of US dollars. */
    private static final Map<String, Long> PRICES = new HashMap<>();

    static {
        PRICES.put("hazard.premium.member.monthly", 4990000L);
        PRICES.put("hazard.premium.member.yearly", 29990000L);
        PRICES.put("hazard.premium.member.left.time", 49990000L);
        PRICES.put("hazard.remove.ads", 2990000L);
    }

    BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        // ready becomes true at once and stays true. The listener only ever gets OK and is never
        // told of a disconnect, whereas Play Billing can report failures or a lost connection.
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, "")));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        mainHandler.post(() -> listener.onQueryPurchasesResponse(BillingResult.of(BillingResponseCode.OK, ""), new ArrayList<>()));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            Long micros = PRICES.get(product.getProductId());
            if (micros == null) continue;
            String price = String.format(Locale.US, "$%.2f", micros / 1000000.0);
            if ("subs".equals(product.getProductType())) {
                List<ProductDetails.PricingPhase> phases = Collections.singletonList(new ProductDetails.PricingPhase(micros, price));
                found.add(new ProductDetails(product.getProductId(), product.getProductId(), null, Collections.singletonList(
                        new ProductDetails.SubscriptionOfferDetails(product.getProductId() + ":base", new ProductDetails.PricingPhases(phases)))));
            } else {
                found.add(new ProductDetails(product.getProductId(), product.getProductId(), new ProductDetails.OneTimePurchaseOfferDetails(price), null));
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(BillingResult.of(BillingResponseCode.OK, ""), found));
    }

    /** The flow opens; the user can't pay here, so it ends as cancelled by the user, with no purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                BillingResult.of(BillingResponseCode.USER_CANCELED, "The purchase was not paid"), null));
        return BillingResult.of(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(BillingResult.of(BillingResponseCode.ITEM_NOT_OWNED, "No such purchase")));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        /**
         * The context is ignored, and enablePendingPurchases below does nothing.
         */
        Builder(Context context) {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * A missing listener is accepted here, whereas Play Billing's builder throws.
         * launchBillingFlow would then fail with a NullPointerException on the main thread.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }
}
