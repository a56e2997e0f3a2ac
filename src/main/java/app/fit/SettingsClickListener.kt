/*
 * Flips the sync switch on any click, whatever the kind, and leaves the rest to the switch's
 * checked-change handling.
 */
package app.fit

import android.view.View
import android.widget.Switch

/**
 * Clicks on the Health Connect sheet: kind 0 the icon, kind 1 the label. Both sit beside the
 * auto-sync switch and flip it, so the switch's own listener does the work.
 */
class SettingsClickListener(val owner: FitSettingsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.binding.syncSwitch.toggle()
    }
}
