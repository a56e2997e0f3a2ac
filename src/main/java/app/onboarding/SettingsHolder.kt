/*
 * Builds the first-setup reminder page with hour and minute pickers, binding its views by hand and
 * handing value changes to SettingsValueListener. Unlike OptionsFragment it fetches the shared
 * SetupSettings in onViewCreated, so viewModel is unset until the view exists.
 */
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
import com.talnotec.karate.workout.R
import com.talnotec.karate.workout.databinding.FragmentReminderFirstSetupBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings

open class SettingsHolder : Fragment() {
    lateinit var viewModel: SetupSettings
    lateinit var binding: FragmentReminderFirstSetupBinding

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.fragment_reminder_first_setup, null, false)
        // id of the view checked last, named in the error when it is missing
        var missingId = 2131362252
        // The image and the title are only checked for presence; the binding keeps just the root
        // and the two pickers, and the id of the first absent view goes into the exception.
        if ((ViewBindings.findChildViewById<View>(view, R.id.img_reminder) as ImageView?) != null) {
            missingId = 2131362521
            val numberPicker = ViewBindings.findChildViewById<View>(view, R.id.npkHour) as NumberPicker?
            if (numberPicker != null) {
                missingId = 2131362522
                val numberPicker2 = ViewBindings.findChildViewById<View>(view, R.id.npkMinute) as NumberPicker?
                if (numberPicker2 != null) {
                    missingId = 2131362794
                    if ((ViewBindings.findChildViewById<View>(view, R.id.tv_reminder_title) as TextView?) != null) {
                        // A root that is not a LinearLayout fails here with ClassCastException.
                        val layout = view as LinearLayout
                        this.binding = FragmentReminderFirstSetupBinding(layout, numberPicker, numberPicker2)
                        return layout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    final override fun onViewCreated(view: View, bundle: Bundle?) {
        val activity = requireActivity()
        val store = activity.viewModelStore
        val factory = activity.defaultViewModelProviderFactory
        val provider = ViewModelProvider(store, factory, activity.defaultViewModelCreationExtras)
        val modelClass = SetupSettings::class
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Same default key as in OptionsFragment, so both fragments read and write one
        // SetupSettings held by the activity.
        this.viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass.java)
        (this.binding.b as NumberPicker).setMinValue(0)
        (this.binding.b as NumberPicker).setMaxValue(23)
        (this.binding.b as NumberPicker).setValue(20)
        (this.binding.c as NumberPicker).setValue(0)
        // %02d pads to two digits, so 7 shows as 07; b starts at 20 within 0–23 and c at 0 within
        // 0–59, with c's range set only after its value and formatter.
        this.binding.b.setFormatter { n -> String.format("%02d", n) }
        // Both listeners get this fragment and an index, 0 for b and 1 for c, and are attached
        // last, after ranges and values are in place.
        this.binding.c.setFormatter { n -> String.format("%02d", n) }
        (this.binding.c as NumberPicker).setMinValue(0)
        (this.binding.c as NumberPicker).setMaxValue(59)
        (this.binding.b as NumberPicker).setOnValueChangedListener(SettingsValueListener(this, 0))
        (this.binding.c as NumberPicker).setOnValueChangedListener(SettingsValueListener(this, 1))
    }
}
