/*
 * Shows a waiting screen while a reschedule is processed. It plays an animated GIF, starts the
 * progress bar and calories text hidden, and starts a WorkoutCountdownTimer built with this
 * fragment. The timer is created in onViewCreated and cancelled in onStop, and this class does not
 * restart it. The type field takes the program type from the activity-scoped view model before the
 * timer starts.
 */
package com.talnotec.karate.workout.activity.ui.reschedule

import com.talnotec.karate.workout.databinding.FragmentRescheduleProcessingBinding
import app.reschedule.RescheduleViewModel
import app.reschedule.WorkoutCountdownTimer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.talnotec.karate.workout.R
import androidx.fragment.app.Fragment

class RescheduleProcessingFragment : Fragment() {
    /**
     * Null until onCreateView assigns it; onViewCreated dereferences it with !!, which relies on
     * that order.
     */
    @JvmField var binding: FragmentRescheduleProcessingBinding? = null
    @JvmField var tickCount = 0
    var countdownTimer: WorkoutCountdownTimer? = null
    /**
     * Starts at 1 and is overwritten with the program's type in onViewCreated.
     */
    @JvmField var type = 1
    val messageIds = intArrayOf(2132017883, 2132017883, 2132017612)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(2131558564, null, false)
        // h holds the id of the view being looked up, so a missing one can be reported
        var h = 2131361969
        val btnNo = view.findViewById<Button>(h)
        // Lookups are nested, so h holds the first id not found when the exception at the end is
        // thrown.
        if (btnNo != null) {
            h = 2131362279
            val imvAnim = view.findViewById<ImageView>(h)
            if (imvAnim != null) {
                h = 2131362584
                val progressBar = view.findViewById<ProgressBar>(h)
                if (progressBar != null) {
                    h = 2131362990
                    val tvCalories = view.findViewById<TextView>(h)
                    if (tvCalories != null) {
                        h = 2131362992
                        val tvMessage = view.findViewById<TextView>(h)
                        if (tvMessage != null) {
                            val root = view as RelativeLayout
                            // The binding is built empty and gets its view fields one by one.
                            val binding = FragmentRescheduleProcessingBinding()
                            binding.imvAnim = imvAnim
                            binding.progressBar = progressBar
                            binding.tvCalories = tvCalories
                            binding.tvMessage = tvMessage
                            this.binding = binding
                            return root
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(h))
    }

    override fun onStop() {
        super.onStop()
        // The ?. call skips cancel when no timer was created.
        countdownTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        Glide.with(context).asGif().load(R.raw.reschedule_anim).into(binding!!.imvAnim)
        val i = 8
        // 8 is View.GONE, which hides both views without keeping their layout space.
        binding!!.progressBar.setVisibility(i)
        binding!!.tvCalories.setVisibility(i)
        // The bar's range becomes 0 to 6, and later progress values are measured against this
        // maximum.
        binding!!.progressBar.setMax(6)
        val viewModel = ViewModelProvider(requireActivity())
            .get(RescheduleViewModel::class.java)
        type = viewModel.program.type
        // also starts the timer before it is stored in countdownTimer.
        countdownTimer = WorkoutCountdownTimer(this).also { it.start() }
    }
}
