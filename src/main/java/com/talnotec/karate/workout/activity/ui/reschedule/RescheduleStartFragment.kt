/*
 * Lets the user pick a level for the reschedule from a radio group before going on. The Done
 * button starts disabled. Checked changes in the group go to a RescheduleRadioCheckListener and
 * Done clicks to a RescheduleClickListener, each given this fragment and a selector number. The
 * activity-scoped view model's errorMessage, which the activity sets to the program's stored
 * level, is observed while this fragment's view exists. selectedOption and currentLevel are public
 * fields, starting at -1 and 5.
 */
package com.talnotec.karate.workout.activity.ui.reschedule

import com.talnotec.karate.workout.databinding.FragmentRescheduleStartBinding
import app.reschedule.RescheduleClickListener
import app.reschedule.RescheduleRadioCheckListener
import app.reschedule.RescheduleLiveDataObserver
import app.reschedule.RescheduleViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment

class RescheduleStartFragment : Fragment() {
    @JvmField var binding: FragmentRescheduleStartBinding? = null
    @JvmField var viewModel: RescheduleViewModel? = null
    @JvmField var selectedOption = -1
    @JvmField var currentLevel = 5
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(2131558565, null, false)
        // h holds the id of the view being looked up, so a missing one can be reported
        var h = 2131361965
        val btnDetails = view.findViewById<Button>(h)
        // Each required view is looked up in turn; the first null ends the chain with h still
        // holding its id.
        if (btnDetails != null) {
            h = 2131361977
            val btnDone = view.findViewById<Button>(h)
            if (btnDone != null) {
                h = 2131362364
                val layoutAds = view.findViewById<LinearLayout>(h)
                if (layoutAds != null) {
                    h = 2131362649
                    val rdgLevels = view.findViewById<RadioGroup>(h)
                    if (rdgLevels != null) {
                        h = 2131362650
                        val rdbBeginner = view.findViewById<RadioButton>(h)
                        if (rdbBeginner != null) {
                            h = 2131362651
                            val rdbIntermediate = view.findViewById<RadioButton>(h)
                            if (rdbIntermediate != null) {
                                h = 2131362652
                                val rdbAdvanced = view.findViewById<RadioButton>(h)
                                if (rdbAdvanced != null) {
                                    h = 2131362653
                                    val rdbTooHard = view.findViewById<RadioButton>(h)
                                    if (rdbTooHard != null) {
                                        h = 2131362894
                                        val tvMaxRmInfo = view.findViewById<TextView>(h)
                                        if (tvMaxRmInfo != null) {
                                            h = 2131362991
                                            val tvWorkoutInfo = view.findViewById<TextView>(h)
                                            if (tvWorkoutInfo != null) {
                                                // The layout root must be a RelativeLayout, or this
                                                // cast throws ClassCastException.
                                                val root = view as RelativeLayout
                                                // The binding keeps btnDone, the radio group and the
                                                // two text views; the other views are only checked
                                                // for presence.
                                                binding =
                                                    FragmentRescheduleStartBinding(root, btnDone, rdgLevels, tvMaxRmInfo, tvWorkoutInfo)
                                                return root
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
        // Reached only when a lookup returned null; the id left in h is turned into its resource
        // name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(h))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(requireActivity()).get(
            RescheduleViewModel::class.java
        )
        // Disabled at start; nothing in this method enables it again.
        binding!!.btnDone.isEnabled = false
        // The arguments here come as selector then fragment, the reverse of
        // RescheduleLiveDataObserver's fragment then selector.
        binding!!.rdgLevels.setOnCheckedChangeListener(RescheduleRadioCheckListener(1, this))
        // The activity sets this LiveData's value in onCreate, so the observer gets that stored
        // level as soon as the view lifecycle becomes active.
        viewModel!!.errorMessage.observe(viewLifecycleOwner, RescheduleLiveDataObserver(this, 1))
        binding!!.btnDone.setOnClickListener(RescheduleClickListener(2, this))
    }
}
