package app.fit

import android.content.SharedPreferences
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity
import com.talnotec.karate.workout.admodule.AppOpenManager

/**
 * Applies a boolean toggle from [FitnessActivity], selected by [kind].
 */
class AdsToggleHandler(
    private val activity: FitnessActivity,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The argument must be a Boolean; anything else throws ClassCastException.
        val enabled = p1 as Boolean
        when (kind) {
            0 -> {
                // Store the value and mirror it in AdManager
                val adHelper = activity.myDB
                // Kind 0 stores the premium flag and mirrors the same value into the ad
                // manager.
                adHelper.setPremium(enabled)
                AppOpenManager.getInstance().isPremium = enabled
            }
            else -> {
                // Ads toggle - update prefs, AdManager and the menu item
                val adHelper = activity.myDB
                // The stored preference holds the inverse of the toggle, so enabling the switch
                // writes false to IS_SHOW_ADS.
                val nearbyLocations = !enabled
                (adHelper.editor as SharedPreferences.Editor).putBoolean("IS_SHOW_ADS", nearbyLocations).commit()
                AppOpenManager.getInstance().adsRemoved = enabled
                // Menu visibility follows the stored preference rather than the raw toggle value.
                activity.removeAdsItem?.isVisible = activity.myDB.isShowAds()
            }
        }
        return Unit
    }
}
