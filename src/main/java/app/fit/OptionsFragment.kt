/*
 * Shows a dialog with two options, wired to OptionClickListener with kinds 0 and 1. onCreateView
 * inflates the options layout, checks four child views in turn and builds OptionsBinding from the
 * root and the two options; onViewCreated then needs that binding, since it dereferences it with
 * !!.
 */
package app.fit

import com.talnotec.karate.workout.databinding.OptionsBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.talnotec.karate.workout.R

class OptionsFragment : DialogFragment() {
    /**
     * Stays null if onCreateView throws for a missing view.
     */
    var binding: OptionsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.options, null as ViewGroup?, false)
        // Holds the ID of the first view found missing, checked in the order option1, option2,
        // txt_step, txt_tile; for example, if only txt_step is absent, i becomes R.id.txt_step and
        // the thrown message names that resource.
        val i: Int
        val option1 = ViewBindings.findChildViewById(view, R.id.option1) as TextView?
        if (option1 != null) {
            val option2 = ViewBindings.findChildViewById(view, R.id.option2) as TextView?
            if (option2 != null) {
                val stepText = ViewBindings.findChildViewById(view, R.id.txt_step) as TextView?
                if (stepText != null) {
                    val titleText = ViewBindings.findChildViewById(view, R.id.txt_tile) as TextView?
                    if (titleText != null) {
                        val layout = view as LinearLayout
                        binding = OptionsBinding(layout, option1, option2)
                        return layout
                    }
                    i = R.id.txt_tile
                } else {
                    i = R.id.txt_step
                }
            } else {
                i = R.id.option2
            }
        } else {
            i = R.id.option1
        }
        val resourceName = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        (binding!!.option1 as TextView).setOnClickListener(OptionClickListener(this, 0))
        (binding!!.option2 as TextView).setOnClickListener(OptionClickListener(this, 1))
    }
}
