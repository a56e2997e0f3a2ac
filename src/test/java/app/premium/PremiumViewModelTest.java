/*
 * Checks how PremiumViewModel maps purchase updates to its two LiveData flags. Each test builds a
 * Purchase from a JSON string with a product id and purchase state. It feeds the purchase through
 * onPurchasesUpdated with response code 0 and idles the looper before reading the flags.
 */
package app.premium;

import static org.junit.Assert.assertEquals;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.Collections;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PremiumViewModelTest {
    private PremiumViewModel viewModel;

    @Before
    public void setUp() {
        // The looper is idled after construction so work posted at creation finishes before any
        // purchase arrives.
        viewModel = new PremiumViewModel(RuntimeEnvironment.getApplication());
        ShadowLooper.idleMainLooper();
    }

    private void purchased(String productId, int purchaseState) throws JSONException {
        // Only productId and purchaseState vary between tests. The purchase is always acknowledged
        // with the same token, and the second argument, the signature, is left empty.
        Purchase purchase = new Purchase("{\"productId\":\"" + productId + "\",\"purchaseState\":" + purchaseState
                + ",\"acknowledged\":true,\"purchaseToken\":\"token\"}", "");
        viewModel.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), Collections.singletonList(purchase));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void premiumPlanPurchaseMakesPremium() throws JSONException {
        // State 0 is the value both granting tests use; the other flag must stay FALSE, not null.
        purchased("hazard.premium.member.yearly", 0);

        assertEquals(Boolean.TRUE, viewModel.premiumPurchased.getValue());
        assertEquals(Boolean.FALSE, viewModel.adFreePurchased.getValue());
    }

    @Test
    public void removeAdsPurchaseRemovesAdsOnly() throws JSONException {
        purchased("hazard.remove.ads", 0);

        assertEquals(Boolean.TRUE, viewModel.adFreePurchased.getValue());
        assertEquals(Boolean.FALSE, viewModel.premiumPurchased.getValue());
    }

    @Test
    public void pendingPurchaseGrantsNothing() throws JSONException {
        // purchaseState 4 is the pending case the test is named for, and it must leave premium
        // false.
        purchased("hazard.premium.member.monthly", 4);

        assertEquals(Boolean.FALSE, viewModel.premiumPurchased.getValue());
    }
}
