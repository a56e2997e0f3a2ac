/*
 * Builds the first-setup page for height, weight and unit choice, binds its views by hand, and
 * keeps the activity-scoped SetupSettings in step with the pickers. The lifecycle order matters:
 * onCreate fetches the view model, onCreateView builds binding, and onViewCreated creates
 * converter and then runs updatePickers, which uses all three. Each call of updatePickers resets
 * the pickers and the stored values to fixed defaults for the chosen unit system.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.firstsetup.SetupSettings
import com.talnotec.karate.workout.R
import com.talnotec.karate.workout.databinding.FragmentUserInfoSetupBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import storage.AdHelper

open class OptionsFragment : Fragment() {
    lateinit var converter: AdHelper
    /**
     * Picks the branch updatePickers takes; it starts true, so the page first opens with metric
     * ranges.
     */
    var metric = true
    lateinit var viewModel: SetupSettings
    lateinit var binding: FragmentUserInfoSetupBinding

    /**
     * The view model is fetched here, before the view exists, because onViewCreated calls updatePickers,
     * which writes to it.
     */
    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val activity = requireActivity()
        val store = activity.viewModelStore
        val factory = activity.defaultViewModelProviderFactory
        val provider = ViewModelProvider(store, factory, activity.defaultViewModelCreationExtras)
        val modelClass = SetupSettings::class
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key matches the default key ViewModelProvider uses for this class, so this fragment
        // shares one SetupSettings instance with other code in the activity that asks for it, such
        // as SettingsHolder.
        this.viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass.java)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent and not attached; the fragment manager adds the returned root,
        // so container is not used.
        val view = layoutInflater.inflate(R.layout.fragment_user_info_setup, null, false)
        // id of the view checked last, named in the error when it is missing
        var missingId = 2131362256
        // Views are checked in a fixed order and the first absent one ends the chain; the image
        // and the two radio buttons are only checked for presence and are not passed to the
        // binding.
        if ((ViewBindings.findChildViewById<View>(view, R.id.img_setup) as ImageView?) != null) {
            missingId = 2131362517
            val numberPicker = ViewBindings.findChildViewById<View>(view, R.id.npHeight1) as NumberPicker?
            if (numberPicker != null) {
                missingId = 2131362518
                val numberPicker2 = ViewBindings.findChildViewById<View>(view, R.id.npHeight2) as NumberPicker?
                if (numberPicker2 != null) {
                    missingId = 2131362519
                    val numberPicker3 = ViewBindings.findChildViewById<View>(view, R.id.npWeight1) as NumberPicker?
                    if (numberPicker3 != null) {
                        missingId = 2131362637
                        if ((ViewBindings.findChildViewById<View>(view, R.id.rb_metric) as RadioButton?) != null) {
                            missingId = 2131362638
                            if ((ViewBindings.findChildViewById<View>(view, R.id.rb_imperial) as RadioButton?) != null) {
                                missingId = 2131362665
                                val radioGroup = ViewBindings.findChildViewById<View>(view, R.id.rgUnit) as RadioGroup?
                                if (radioGroup != null) {
                                    missingId = 2131362935
                                    val textView = ViewBindings.findChildViewById<View>(view, R.id.txt_height_unit_1) as TextView?
                                    if (textView != null) {
                                        missingId = 2131362936
                                        val textView2 = ViewBindings.findChildViewById<View>(view, R.id.txt_height_unit_2) as TextView?
                                        if (textView2 != null) {
                                            missingId = 2131363033
                                            val textView3 = ViewBindings.findChildViewById<View>(view, R.id.txt_weight_unit) as TextView?
                                            if (textView3 != null) {
                                                // The root must be a LinearLayout; the binding keeps
                                                // it with the seven found views in the constructor's
                                                // argument order.
                                                val linearLayout = view as LinearLayout
                                                this.binding = FragmentUserInfoSetupBinding(linearLayout, numberPicker, numberPicker2, numberPicker3, radioGroup, textView, textView2, textView3)
                                                return linearLayout
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so the message names the missing
        // view rather than a bare number.
        val missingName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + missingName)
    }

    final override fun onViewCreated(view: View, bundle: Bundle?) {
        // converter must exist before updatePickers runs, because both of its branches call
        // setMetricUnits on it.
        converter = AdHelper(requireContext())
        (binding.c as NumberPicker).setVisibility(8)
        (binding.z as TextView).setVisibility(8)
        // c and z were just hidden with GONE, but this call sets them again, INVISIBLE in metric
        // mode and VISIBLE otherwise, so with metric on they keep their space in the layout; the
        // listeners are attached only after the pickers hold their first ranges and values.
        updatePickers()
        (binding.e as RadioGroup).setOnCheckedChangeListener(CheckedChangeListener(1, this))
        (binding.b as NumberPicker).setOnValueChangedListener(PickerValueListener(this, 0))
        (binding.c as NumberPicker).setOnValueChangedListener(PickerValueListener(this, 1))
        (binding.d as NumberPicker).setOnValueChangedListener(PickerValueListener(this, 2))
    }

    fun updatePickers() {
        // Ranges are set before values because NumberPicker keeps its value inside the current
        // range; coming from imperial, where b spans 0–8, setting 170 first would not leave b at
        // 170.
        if (metric) {
            (this.binding.b as NumberPicker).setMinValue(70)
            (this.binding.b as NumberPicker).setMaxValue(230)
            (this.binding.b as NumberPicker).setValue(170)
            (this.binding.d as NumberPicker).setMinValue(30)
            (this.binding.d as NumberPicker).setMaxValue(250)
            (this.binding.d as NumberPicker).setValue(65)
            this.converter.setMetricUnits(true)
            (this.binding.A as TextView).setText("KG")
            (this.binding.f as TextView).setText("CM")
            (this.binding.c as NumberPicker).setVisibility(4)
            (this.binding.z as TextView).setVisibility(4)
            // Only weight, height and metricUnits are written; inches keeps whatever the imperial
            // branch last stored, e.g. 6.
            val settings = this.viewModel
            settings.weight = 65.0f
            settings.height = 170
            settings.metricUnits = true
        } else {
            // In imperial mode height uses b (0–8, default 5) and c (0–11, default 6), with z
            // labelled Inc, so c and z are shown only in this branch.
            this.converter.setMetricUnits(false)
            (this.binding.d as NumberPicker).setMinValue(66)
            (this.binding.d as NumberPicker).setMaxValue(500)
            (this.binding.d as NumberPicker).setValue(154)
            (this.binding.b as NumberPicker).setMinValue(0)
            (this.binding.b as NumberPicker).setMaxValue(8)
            (this.binding.b as NumberPicker).setValue(5)
            (this.binding.c as NumberPicker).setMinValue(0)
            (this.binding.c as NumberPicker).setMaxValue(11)
            (this.binding.c as NumberPicker).setValue(6)
            (this.binding.A as TextView).setText("LB")
            (this.binding.f as TextView).setText("Ft")
            (this.binding.z as TextView).setText("Inc")
            (this.binding.c as NumberPicker).setVisibility(0)
            (this.binding.z as TextView).setVisibility(0)
            // These defaults match the starting values just given to the pickers, 154 for weight
            // and 5 and 6 for height and inches, and replace any earlier choice.
            val settings = this.viewModel
            settings.weight = 154.0f
            settings.height = 5
            settings.inches = 6
            settings.metricUnits = false
        }
    }
}
