/*
 * Bottom-sheet dialog that lets the user turn Health Connect sync on or off. onAttach stores the
 * host as callback, onCreate builds the preference store, onCreateView builds the binding, and
 * onViewCreated seeds the switch from the SYNC_FIT preference before wiring listeners. Each toggle
 * goes through onSyncToggled, which checks the Health Connect SDK status and then shows a message,
 * opens OptionsFragment, or launches a coroutine on the activity's lifecycle scope to check or
 * revoke permissions.
 */
package app.fit

import storage.AdHelper
import com.talnotec.karate.workout.databinding.SettingsBinding
import listener.FragmentCallback
import main.HealthConnectHost
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.health.connect.client.HealthConnectClient
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talnotec.karate.workout.R
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity
import kotlinx.coroutines.launch

/**
 * Dialog fragment for the Google Fit sync setting.
 */
class FitSettingsFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SettingsBinding
    /**
     * Non-null only between onAttach and onDestroyView; while it is null, onSyncToggled skips all
     * of its Health Connect work.
     */
    var callback: HealthConnectHost? = null
    lateinit var myPreference: AdHelper

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentCallback) {
            // The check is against FragmentCallback but the cast is to HealthConnectHost, so
            // a context implementing only the former throws ClassCastException.
            callback = context as HealthConnectHost
        } else {
            throw RuntimeException("$context must implement UserUpdateCallback")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppDialogTheme)
        // Created here so it exists before onViewCreated reads SYNC_FIT from it.
        myPreference = AdHelper(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the container argument plays no part and the root gets no
        // layout params from it.
        val view = layoutInflater.inflate(R.layout.settings, null as ViewGroup?, false)
        // Holds the ID of the first required view found missing, checked in the order icon,
        // syncSwitch, sign_out, label; sign_out must exist even though the binding does not keep
        // it.
        val i: Int
        val icon = ViewBindings.findChildViewById(view, R.id.icon) as ImageView?
        if (icon != null) {
            val layout = view as ConstraintLayout
            val syncSwitch = ViewBindings.findChildViewById(view, R.id.syncSwitch) as Switch?
            if (syncSwitch != null) {
                val signOutButton = ViewBindings.findChildViewById(view, R.id.sign_out) as TextView?
                if (signOutButton != null) {
                    val label = ViewBindings.findChildViewById(view, R.id.label) as TextView?
                    if (label != null) {
                        binding = SettingsBinding(layout, icon, syncSwitch, label)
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

    override fun onDestroyView() {
        super.onDestroyView()
        callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.icon as ImageView).setOnClickListener(SettingsClickListener(this, 0))
        // The state is set before any listener is attached, so seeding it does not call
        // onSyncToggled.
        binding.syncSwitch.setChecked(myPreference.preferences.getBoolean("SYNC_FIT", false))
        binding.syncSwitch.setOnCheckedChangeListener { _, validating -> onSyncToggled(validating) }
        (binding.label as TextView).setOnClickListener(SettingsClickListener(this, 1))
    }

    fun onSyncToggled(validating: Boolean) {
        val owner = this
        if (validating) {
            // The listener is removed while the switch is forced back to unchecked, so the reset
            // does not re-enter onSyncToggled with false, which would store sync as off and start
            // revoking permissions; it is reattached right after.
            owner.binding.syncSwitch.setOnCheckedChangeListener(null)
            owner.binding.syncSwitch.setChecked(false)
            owner.binding.syncSwitch.setOnCheckedChangeListener { _, checked -> onSyncToggled(checked) }
            if (owner.callback != null) {
                try {
                    // A host that is not a FitnessActivity throws here; the catch below prints it
                    // and the switch stays unchecked.
                    val activity:FitnessActivity = owner.callback!! as FitnessActivity
                    val availabilityStatus:Int = HealthConnectClient.getSdkStatus(activity, "com.google.android.apps.healthdata")
                    // Replaces the activity's AdHelper with the one from getInstance; myPreference
                    // is a separate instance built in onCreate.
                    activity.myDB = AdHelper.getInstance(activity)
                    if (availabilityStatus == 1)
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.grant_permissions_to_auto_sync),
                            Toast.LENGTH_SHORT
                        ).show()
                    else if (availabilityStatus == 2) {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.update_health_connect_to_auto_sync),
                            Toast.LENGTH_SHORT
                        ).show()
                        // If a fragment tagged health_connect is present, it is dismissed before
                        // OptionsFragment is shown.
                        val prev = activity.supportFragmentManager
                            .findFragmentByTag("health_connect") as FitSettingsFragment?
                        if (prev != null)
                            prev.dismiss()

                        OptionsFragment().show(activity.supportFragmentManager, "update_health_dialog")

                    } else {
                        val client: HealthConnectClient = HealthConnectClient.getOrCreate(activity)
                        // Launched on the activity's scope rather than the fragment's, so the
                        // coroutine is tied to the activity's lifecycle. FitnessActivityCallback
                        // kind 0 is where sync is stored as on, once every requested permission is
                        // granted.
                        activity.lifecycleScope.launch { ActivitySyncCoroutine(activity, client).run() }

                    }


                }
                catch (e:Exception) {
                    e.printStackTrace()
                }
            }
        }
        else {
            // Stored as off before the callback check, so this holds even when the fragment has no
            // host.
            owner.myPreference.setSyncFit(false)
            if (owner.callback != null) {
                try {
                    val activity:FitnessActivity = owner.callback!! as FitnessActivity
                    Toast.makeText(activity, activity.getString(R.string.disabling_auto_sync), Toast.LENGTH_SHORT).show()
                    // When the status is 1, SyncCoroutine is not started and
                    // showSyncDisabled is not called.
                    if (HealthConnectClient.getSdkStatus(activity, "com.google.android.apps.healthdata") == 1)
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.grant_permissions_to_auto_sync),
                            Toast.LENGTH_SHORT
                        ).show()
                    else {
                        val client: HealthConnectClient = HealthConnectClient.getOrCreate(activity)
                        activity.lifecycleScope.launch { SyncCoroutine(client).run() }
                        // launch returns at once, so showSyncDisabled runs before
                        // revokeAllPermissions has finished.
                        activity.showSyncDisabled()
                    }
                }
                catch (e:Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
