// PLACEHOLDER (side branch only): later job J19.
package com.talnotec.karate.workout.activity.ui.settings
import com.google.firebase.auth.FirebaseUser
class SettingFragment : androidx.preference.PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: android.os.Bundle?, rootKey: String?) {}
    fun updateBackupPreference(user: FirebaseUser?) {}
}
