/*
 * Handles two activity results for FitnessActivity, chosen by kind: a Health Connect permission
 * result and a sign-in result. Both reach the settings screen through the nav host's primary
 * navigation fragment, cast to SettingFragment, and act on it only when that fragment is non-null.
 */
package app.fit

import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import com.google.firebase.auth.FirebaseAuth
import com.talnotec.karate.workout.R
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity
import com.talnotec.karate.workout.activity.ui.settings.SettingFragment

/**
 * Handles the results delivered to [FitnessActivity], selected by [kind].
 */
class FitnessActivityCallback<O>(
    private val activity: FitnessActivity,
    private val kind: Int
) : ActivityResultCallback<O> {

    override fun onActivityResult(result: O) {
        when (kind) {
            0 -> {
                // Health permissions result callback
                val grantedPermissions = result as Set<*>
                // When every required permission is granted, sync is stored as on; if
                // activity.healthPermissions is empty, containsAll is true for any result.
                if (grantedPermissions.containsAll(activity.healthPermissions as Collection<*>)) {
                    Toast.makeText(activity, "granted", Toast.LENGTH_SHORT).show()
                    activity.myDB.setSyncFit(true)
                    activity.showSyncEnabled()
                } else {
                    // On a partial or empty grant the preference is cleared and the settings
                    // switch is unchecked to match it; a missing nav host or a primary fragment of
                    // another type throws and is printed by the catch, leaving the preference off.
                    activity.myDB.setSyncFit(false)
                    try {
                        val hostFragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
                        val settingFragment = hostFragment!!.childFragmentManager.primaryNavigationFragment as SettingFragment?
                        if (settingFragment != null) {
                            (settingFragment.findPreference<Preference>("SYNC_FIT") as SwitchPreference).isChecked = false
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                // Sign-in result callback
                val actResult = result as ActivityResult
                val resultCode = actResult.resultCode
                // Only result code -1 is handled as success; any other code shows the
                // sync_account_error toast.
                if (resultCode == -1) {
                    val currentUser = FirebaseAuth.getInstance().currentUser
                    // Unlike kind 0, this lookup is not inside a try, so a missing nav host or a
                    // null current user throws out of the callback.
                    val hostFragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
                    val settingFragment = hostFragment!!.childFragmentManager.primaryNavigationFragment as SettingFragment?
                    if (settingFragment != null) {
                        settingFragment.updateBackupPreference(currentUser)
                        // loadUserData runs only while the settings fragment is the primary
                        // navigation fragment.
                        activity.loadUserData(currentUser!!.uid)
                    }
                } else {
                    Toast.makeText(activity, activity.getString(R.string.sync_account_error), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
