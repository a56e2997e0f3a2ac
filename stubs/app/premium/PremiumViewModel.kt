// PLACEHOLDER (side branch only): later job J18 (billing answers unpaid).
package app.premium
import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
class PremiumViewModel(application: Application) : AndroidViewModel(application) {
    class Client { val isReady = false }
    val premiumPurchased = MutableLiveData<Any?>(false)
    val adFreePurchased = MutableLiveData<Any?>(false)
    val billingClient: Client? = Client()
    fun launchSubscriptionFlow(activity: Activity, productId: String) {}
}
