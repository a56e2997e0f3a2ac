package app.fit

import O1.AdHelper
import O1.ExecutorHolder
import R7.UserUpdateCallback
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.food.ui.ToggleListener
import com.talnotec.karate.workout.R
import dialog.ThemedDialogFragment

/**
 * Dialog fragment for the Google Fit sync setting.
 */
class FitSettingsFragment : ThemedDialogFragment() {
    lateinit var binding: ExecutorHolder
    var callback: SyncSettingsCallback? = null
    lateinit var myPreference: AdHelper

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UserUpdateCallback) {
            // The check is against UserUpdateCallback but the cast is to SyncSettingsCallback, so
            // a context implementing only the former throws ClassCastException.
            callback = context as SyncSettingsCallback
        } else {
            throw RuntimeException("$context must implement UserUpdateCallback")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before the dialog is built so that it takes effect.
        setTheme(R.style.AppDialogTheme)
        // Preferences are created here because requireContext is valid once the fragment is
        // attached.
        myPreference = AdHelper(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = layoutInflater.inflate(R.layout.settings, null as ViewGroup?, false)
        val i: Int
        // Views are checked in order icon, switch, sign-out and label; the first missing one is
        // named in the exception.
        val icon = a_2.g(view, R.id.icon) as ImageView?
        if (icon != null) {
            val layout = view as ConstraintLayout
            val syncSwitch = a_2.g(view, R.id.syncSwitch) as Switch?
            if (syncSwitch != null) {
                val signOutButton = a_2.g(view, R.id.sign_out) as TextView?
                if (signOutButton != null) {
                    val label = a_2.g(view, R.id.label) as TextView?
                    if (label != null) {
                        // The sign-out view must exist, yet it is not stored in the binding.
                        binding = ExecutorHolder(layout, icon, syncSwitch, label)
                        return binding.root as ConstraintLayout
                    }
                    i = R.id.label
                } else {
                    i = R.id.sign_out
                }
            } else {
                i = R.id.syncSwitch
            }
        } else {
            i = R.id.icon
        }
        val resourceName = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The callback is cleared so the fragment does not keep the activity after its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Nothing sets the callback again before the next onAttach, so it is null from here until
        // then.
        callback = null
    }

    /**
     * The switch state is set before its listener is attached, so loading the saved value does not
     * fire a toggle.
     */
    override fun onViewCreated(savedInstanceState: Bundle?, view: View) {
        (binding.icon as ImageView).setOnClickListener(SettingsClickListener(this, 0))
        (binding.syncSwitch as Switch).setChecked((myPreference.prefs as SharedPreferences).getBoolean("SYNC_GOOGLE_FIT", false))
        (binding.syncSwitch as Switch).setOnCheckedChangeListener(ToggleListener(this, 1))
        (binding.label as TextView).setOnClickListener(SettingsClickListener(this, 1))
    }
}
