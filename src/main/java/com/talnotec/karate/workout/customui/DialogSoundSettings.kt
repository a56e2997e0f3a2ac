package com.talnotec.karate.workout.customui

import android.content.SharedPreferences
import androidx.preference.ListPreference
import androidx.preference.SeekBarPreference
import androidx.preference.SwitchPreference
import androidx.preference.TwoStatePreference
import app.done.listeners.ExerciseViewModel
import e1.r_2
import viewmodel.ViewModelProviderHelper

open class DialogSoundSettings : r_2(), SharedPreferences.OnSharedPreferenceChangeListener {
    lateinit var settingsViewModel: ExerciseViewModel

    /**
     * Stops reacting to preference edits; must stay paired with the registration in W so the
     * listener is never added twice or left behind.
     */
    final override fun V() {
        s0.e().unregisterOnSharedPreferenceChangeListener(this)
        Y = true
    }

    final override fun W() {
        Y = true
        s0.e().registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Loads the preference screen, then binds the view model shared with the owner returned by
     * v().
     */
    final override fun q0(rootKey: String?) {
        r0(2132213767, rootKey)
        val owner = v()
        val store = owner.o()
        val factory = owner.i()
        val provider = ViewModelProviderHelper.createProvider(factory, "factory", store, factory, owner.j())
        val modelClass = ExerciseViewModel::class
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Same key the default provider lookup uses, so this dialog gets the owner's existing
        // instance rather than a private copy.
        settingsViewModel =
            provider.q(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName) as ExerciseViewModel
    }

    final override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Keys not listed here are ignored.
        when (key) {
            "MUSIC_VOLUME" -> {
                val sp = p0(key) as SeekBarPreference
                val volume = sp.f0
                // Logarithmic mapping of the 0..100 slider to a volume factor
                val set = (1.0f - Math.log(100 - volume.toDouble()) / Math.log(100.0)).toFloat()
                settingsViewModel.volume.k(set)
            }

            "BACK_GROUND_MUSIC" -> {
                val preference = p0(key) as ListPreference
                settingsViewModel.backgroundMusic.k(preference.n0)
            }

            "ST_TTS_LANGUAGE" -> {
                val preference = p0(key) as ListPreference
                settingsViewModel.language.k(preference.n0)
            }

            "MUSIC_ON" -> {
                val preference: TwoStatePreference = p0(key) as SwitchPreference
                settingsViewModel.musicOn.k(preference.f0)
            }
        }
    }
}
