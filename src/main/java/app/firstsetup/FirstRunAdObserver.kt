/*
 * Shows or hides a native ad slot on one of three first-run screens each time the observed ad
 * value changes. kind picks both the screen and the cast of target: 0 UserFirstSetupActivity, 10
 * LanguageFirstOpenActivity, 11 BoardingActivity. A non-null ad is rendered into that screen's
 * FrameLayout through AdManager2.showNativeAd with a screen-specific layout. A null value
 * collapses the slot with GONE so it takes no space. Any other kind does nothing.
 */
package app.firstsetup

import ads.AdManager2
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.google.android.gms.ads.nativead.NativeAd
import com.talnotec.karate.workout.R
import com.talnotec.karate.workout.activity.ui.firstsetup.UserFirstSetupActivity
import com.talnotec.karate.workout.activity.ui.language.LanguageFirstOpenActivity
import com.talnotec.karate.workout.activity.ui.onboarding.BoardingActivity

/**
 * The first-run screens' native ads (kinds 0, 10 and 11 of the merged ScreenUpdateObserver): 0 the
 * first setup, 10 the language screen, 11 onboarding. A loaded ad is shown in the screen's ad
 * container; a failed or spent one (null) hides it.
 */
class FirstRunAdObserver(val target: Any, val kind: Int) : Observer<NativeAd?> {
    override fun onChanged(arg0: NativeAd?) {
        when (kind) {
            0 -> {
                var t = target as UserFirstSetupActivity;
                var m0 = arg0 as NativeAd?;
                if (m0 != null) {
                    Log.d("UserFirstSetupActivity", "loadAds native setup onNativeAdLoaded")
                    AdManager2.getInstance();
                    AdManager2.showNativeAd(t, m0, R.layout.ad_language_setup2, t.binding.adContainer as FrameLayout);
                } else {
                    (t.binding.adContainer as FrameLayout).visibility = View.GONE;
                }
            }
            10 -> {
                val m0 = arg0 as NativeAd?;
                var t = target as LanguageFirstOpenActivity;
                if (m0 != null) {
                    (t.layoutAdNative as FrameLayout).visibility = View.VISIBLE;
                    AdManager2.getInstance();
                    // The language screen uses the ad_language layout, while the setup and
                    // onboarding screens share ad_language_setup2.
                    AdManager2.showNativeAd(t, m0, R.layout.ad_language, t.layoutAdNative as FrameLayout);
                } else {
                    (t.layoutAdNative as FrameLayout).visibility = View.GONE;
                }
            }

            11 -> {
                val m0 = arg0 as NativeAd?
                val t = target as BoardingActivity
                if (m0 != null) {
                    (t.layoutAdNative as FrameLayout).visibility = View.VISIBLE
                    AdManager2.getInstance();
                    AdManager2.showNativeAd(t, m0, R.layout.ad_language_setup2, t.layoutAdNative as FrameLayout);
                } else {
                    (t.layoutAdNative as FrameLayout).visibility = View.GONE
                }
            }
        }
    }
}
