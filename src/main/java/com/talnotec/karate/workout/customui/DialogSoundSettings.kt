/*
 * A settings screen that copies sound preferences into an activity-scoped ExerciseViewModel as
 * they change. onCreatePreferences loads the screen and binds the model. Listening runs only
 * between onResume and onPause, and onSharedPreferenceChanged turns each known key into a write to
 * the matching view-model value.
 */
package com.talnotec.karate.workout.customui

import android.content.SharedPreferences
import androidx.preference.ListPreference
import androidx.preference.SeekBarPreference
import androidx.preference.SwitchPreference
import androidx.preference.TwoStatePreference
import app.done.listeners.ExerciseViewModel
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceFragmentCompat
import com.talnotec.karate.workout.R

open class DialogSoundSettings : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {
    lateinit var settingsViewModel: ExerciseViewModel

    final override fun onPause() {
        // Changes saved while the fragment is paused are not forwarded, and onResume does not
        // replay them.
        preferenceManager.sharedPreferences!!.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    final override fun onResume() {
        super.onResume()
        preferenceManager.sharedPreferences!!.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Loads the preference screen, then binds the view model shared with the owner returned by
     * requireActivity().
     */
    final override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.sound_settings, rootKey)
        val owner = requireActivity()
        val provider = ViewModelProvider(owner)
        val modelClass = ExerciseViewModel::class
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // This is the key ViewModelProvider.get(Class) builds by default, so this returns the same
        // instance as any default lookup of ExerciseViewModel on this activity.
        settingsViewModel =
            provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass.java)
    }

    final override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // A null or unlisted key does nothing. A listed key whose preference is missing from this
        // screen throws at the !! below.
        when (key) {
            "MUSIC_VOLUME" -> {
                val sp = findPreference<SeekBarPreference>(key)!!
                val volume = sp.value
                // Logarithmic mapping of the 0..100 slider to a volume factor
                val set = (1.0f - Math.log(100 - volume.toDouble()) / Math.log(100.0)).toFloat().coerceAtMost(1.0f)
                settingsViewModel.volume.value = set
            }

            "BACK_GROUND_MUSIC" -> {
                val preference = findPreference<ListPreference>(key)!!
                settingsViewModel.backgroundMusic.value = preference.value
            }

            "ST_TTS_LANGUAGE" -> {
                val preference = findPreference<ListPreference>(key)!!
                settingsViewModel.language.value = preference.value
            }

            "MUSIC_ON" -> {
                val preference: TwoStatePreference = findPreference<SwitchPreference>(key)!!
                settingsViewModel.musicOn.value = preference.isChecked
            }
        }
    }
}
