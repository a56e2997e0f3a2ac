/*
 * Shows the outcome of a reschedule. The header combines the program name with a title picked by
 * the shared view model's selectedOffset, a session line follows, and a list compares the day's
 * current exercises with an empty new plan. onCreateView must run first because it assigns the
 * lateinit binding that onViewCreated fills. The view model is scoped to the activity, so it
 * already holds the program, offset index and pending day plans that the activity set.
 * Loading-state changes and both button clicks go to helper classes, each given this fragment and
 * a selector number.
 */
package com.talnotec.karate.workout.activity.ui.reschedule

import app.list.adapter.RescheduleAdapter as ContentAdapter
import com.talnotec.karate.workout.databinding.FragmentRescheduleDoneBinding
import app.reschedule.RescheduleLiveDataObserver
import app.reschedule.RescheduleSaveClickListener
import app.reschedule.RescheduleViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talnotec.karate.workout.model.ExerciseRef
import com.talnotec.karate.workout.model.DayPlan
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.fragment.app.Fragment
import java.util.ArrayList

class RescheduleDoneFragment : Fragment() {
    /**
     * Assigned only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentRescheduleDoneBinding
    lateinit var viewModel: RescheduleViewModel
    lateinit var adapter: ContentAdapter
    /**
     * Indexed by the chosen option, viewModel.selectedOffset (0 to 3, offsets -2, -1, +1, +2).
     */
    val titleIds = intArrayOf(
        2132017688,
        2132017516,
        2132017517,
        2132017689
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null parent and attachToRoot false, so the fragment manager attaches the
        // returned view later and no layout parameters from the container are applied.
        val view = layoutInflater.inflate(2131558562, null, false)
        // h holds the id of the view being looked up, so a missing one can be reported
        var h = 2131361965
        val btnDetails = view.findViewById<Button>(h)
        // Lookups are nested, so the first null stops the chain with h still holding that view's
        // id.
        if (btnDetails != null) {
            h = 2131361988
            val btnFinish = view.findViewById<Button>(h)
            if (btnFinish != null) {
                h = 2131362364
                val layoutAds = view.findViewById<LinearLayout>(h)
                if (layoutAds != null) {
                    h = 2131362626
                    val recyclerContent = view.findViewById<RecyclerView>(h)
                    if (recyclerContent != null) {
                        h = 2131362988
                        val tvPlanProgram = view.findViewById<TextView>(h)
                        if (tvPlanProgram != null) {
                            h = 2131362989
                            val tvPlanSession = view.findViewById<TextView>(h)
                            if (tvPlanSession != null) {
                                // The layout root must be a RelativeLayout, or this cast throws
                                // ClassCastException.
                                val root = view as RelativeLayout
                                binding = FragmentRescheduleDoneBinding(root, btnDetails, btnFinish, recyclerContent, tvPlanProgram, tvPlanSession)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id left in h into a
        // readable name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(h))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(requireActivity()).get(
            RescheduleViewModel::class.java
        )
        // Used as an index into titleIds, so any value outside 0 to 3 makes the array access throw
        // ArrayIndexOutOfBoundsException.
        val level = viewModel.selectedOffset
        // The format string receives the program name first and the resolved title text second.
        binding.tvPlanProgram.text = String.format(
            getString(2132017766),
            viewModel.program.name,
            getString(titleIds[level])
        )
        val sb = getString(2132017739) + " "
        // offsetIndex is zero-based, so index 0 is shown as the label, a space and 1.
        binding.tvPlanSession.text = "$sb${viewModel.offsetIndex + 1}"
        val items = viewModel.appRepository.loadExercisesById()
        // The entry at offsetIndex must be a DayPlan, or the cast throws ClassCastException; an
        // index past the list's end also throws.
        val content: List<ExerciseRef> = (viewModel.pendingPrograms[viewModel.offsetIndex] as DayPlan).exercises
        adapter = ContentAdapter(5)
        // The adapter gets three inputs: the exercises loaded from the repository, the day's
        // current exercise refs, and a new, empty plan list.
        adapter.items = items
        adapter.currentPlan = content
        adapter.newPlan = ArrayList()
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        binding.recyclerContent.setLayoutManager(LinearLayoutManager(requireContext()))
        // Index -1 appends the divider after any decorations already on the list.
        binding.recyclerContent.addItemDecoration(divider, -1)
        binding.recyclerContent.adapter = adapter
        // The fragment's view is the lifecycle owner, so this observer is removed when this
        // fragment's view is destroyed.
        viewModel.loadingState.observe(viewLifecycleOwner, RescheduleLiveDataObserver(this, 0))
        // Both buttons use one listener class; the second argument, 1 here and 0 for finish, tells
        // the two apart.
        binding.btnDetails.setOnClickListener(RescheduleSaveClickListener(this, 1))
        binding.btnFinish.setOnClickListener(RescheduleSaveClickListener(this, 0))
    }
}
