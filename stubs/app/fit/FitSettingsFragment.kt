// PLACEHOLDER (side branch only): later job J21.
package app.fit
class FitSettingsFragment : androidx.fragment.app.DialogFragment() {
    class Binding(val syncSwitch: android.widget.Switch)
    lateinit var binding: Binding
}
