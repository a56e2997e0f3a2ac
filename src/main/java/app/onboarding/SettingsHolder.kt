package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import app.firstsetup.SetupSettings
import q0.q_2

open class SettingsHolder : q_2() {
    lateinit var viewModel: SetupSettings
    lateinit var binding: O1.p_2

    /**
     * Views are looked up in a fixed order. missingId is set before each lookup, so the error
     * names the first view that is absent. The ImageView and TextView are only checked, not bound.
     */
    final override fun P(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = y().inflate(2131558560, null, false)
        // id of the view checked last, named in the error when it is missing
        var missingId = 2131362252
        if ((android.support.v4.media.session.a_2.g(view, 2131362252) as ImageView?) != null) {
            missingId = 2131362521
            val numberPicker = android.support.v4.media.session.a_2.g(view, 2131362521) as NumberPicker?
            if (numberPicker != null) {
                missingId = 2131362522
                val numberPicker2 = android.support.v4.media.session.a_2.g(view, 2131362522) as NumberPicker?
                if (numberPicker2 != null) {
                    missingId = 2131362794
                    if ((android.support.v4.media.session.a_2.g(view, 2131362794) as TextView?) != null) {
                        // The layout root must be a LinearLayout; the cast fails otherwise.
                        val layout = view as LinearLayout
                        this.binding = O1.p_2(layout, numberPicker, numberPicker2, 14)
                        return layout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Picker b spans 0 to 23 and starts at 20; picker c spans 0 to 59 and starts at 0. Listener
     * indexes 0 and 1 tell the two pickers apart.
     */
    final override fun a0(bundle: Bundle?, view: View) {
        val activity = v()
        val store = activity.o()
        val factory = activity.i()
        val provider = Z6.a_2.g(factory, "factory", store, factory, activity.j())
        val modelClass = SetupSettings::class
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key has the same form as ViewModelProvider's default key, so a plain class lookup
        // returns this instance. OptionsFragment builds the same key.
        this.viewModel = provider.q(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName) as SetupSettings
        (this.binding.b as NumberPicker).setMinValue(0)
        (this.binding.b as NumberPicker).setMaxValue(23)
        (this.binding.b as NumberPicker).setValue(20)
        (this.binding.c as NumberPicker).setValue(0)
        (this.binding.b as NumberPicker).setFormatter(TwoDigitFormatter(0))
        (this.binding.c as NumberPicker).setFormatter(TwoDigitFormatter(1))
        (this.binding.c as NumberPicker).setMinValue(0)
        (this.binding.c as NumberPicker).setMaxValue(59)
        (this.binding.b as NumberPicker).setOnValueChangedListener(SettingsValueListener(this, 0))
        (this.binding.c as NumberPicker).setOnValueChangedListener(SettingsValueListener(this, 1))
    }
}
