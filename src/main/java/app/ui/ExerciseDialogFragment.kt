/*
 * Shows an exercise's details in a full-screen dialog with a tab pager, and clears the paused flag
 * on a shared view model when it closes. The exercise is read from the fragment arguments in
 * onCreateDialog, which DialogFragment runs before the view is created. The view model also comes
 * from onCreateDialog. The layout is inflated by hand into a FrameLayout container so that
 * onConfigurationChanged can replace it in place. Both onViewCreated and updateViews then fill the
 * current binding from the exercise.
 */
package app.ui

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.databinding.ExerciseDialogBinding
import app.click.TabPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.talnotec.karate.workout.model.Exercise
import com.talnotec.karate.workout.R
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.done.listeners.ExerciseViewModel

public class ExerciseDialogFragment : DialogFragment() {
    /**
     * Indexed by exercise.minutes - 1, so a minutes value from 1 to 15 picks an entry; minutes 3
     * uses index 2.
     */
    @JvmField
    public val levelIcons: IntArray = intArrayOf(
        2131231150, 2131231157, 2131231158, 2131231159, 2131231160, 2131231161, 2131231162, 2131231163, 2131231164,
        2131231151, 2131231152, 2131231153, 2131231154, 2131231155, 2131231156
    )

    public lateinit var exercise: Exercise

    public lateinit var binding: ExerciseDialogBinding

    public lateinit var viewModel: ExerciseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.setStyle(STYLE_NORMAL, R.style.full_screen_dialog)
        // Keeps the fragment instance, with its exercise and binding fields, across configuration
        // changes.
        super.setRetainInstance(true)
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container stays fixed while its child layout is swapped, so a configuration change
        // can reinflate without recreating the fragment.
        val viewgroup = FrameLayout(requireActivity())
        inflateLayout(viewgroup)
        return viewgroup
    }

    public override fun onDestroyView() {
        // For a retained fragment, clearing the dismiss message means that destroying the view
        // does not dismiss the dialog.
        if (getDialog() != null && getRetainInstance()) {
            var dialog = requireNotNull(getDialog())
            dialog.setDismissMessage(null)
        }
        super.onDestroyView()
    }

    public override fun onStart() {
        super.onStart()
        updateViews()
    }

    override fun onResume() {
        super.onResume()
        var dialog = getDialog()
        if (dialog != null) {
            // Stretches the dialog window to full screen; the forced unwrap throws if the dialog
            // has no window.
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val pagerAdapter = TabPagerAdapter(this, childFragmentManager, 2)

        (binding.viewPager as ViewPager).adapter = pagerAdapter
        (binding.tabLayout as TabLayout).setupWithViewPager(binding.viewPager as ViewPager)
        (binding.descriptionText as TextView).text = exercise.description
        (binding.categoryText as TextView).text = exercise.category

        // A minutes value of zero or less hides the level row instead of indexing the icon array.
        if (exercise.minutes > 0) {
            (binding.levelText as TextView).text = exercise.difficulty
            (binding.levelImage as ImageView).setImageResource(levelIcons[exercise.minutes - 1])
        } else {
            (binding.levelText as TextView).visibility = View.GONE
            (binding.levelImage as ImageView).visibility = View.GONE
        }

        binding.button.setOnClickListener { v ->
            dismiss()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        var inflater = LayoutInflater.from(requireActivity())
        super.onConfigurationChanged(newConfig)
        // Rebuilds the layout inside the same container, replacing binding, so updateViews must
        // follow to fill the new views.
        inflateLayout(view as ViewGroup)
        updateViews()
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        // Dismissal, by the close button or otherwise, lets the shared view model resume.
        viewModel.setPaused(false)
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = super.onCreateDialog(bundle)
        val context = requireActivity()
        // Scoping the provider to the activity gives this dialog the same view model instance that
        // other users of that activity share.
        val provider = ViewModelProvider(context)
        val modelClass = ExerciseViewModel::class
        val modelName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key matches the default key ViewModelProvider builds for a class, so this gets the
        // same instance as provider.get(ExerciseViewModel::class.java).
        viewModel = provider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$modelName",
            modelClass.java
        )

        val args = arguments
        // With no arguments, exercise stays uninitialized, and the first access to it throws.
        if (args != null) {
            exercise = args.getParcelable("EXERCISE_OBJECT") as Exercise
        }

        return dialog
    }

    /**
     * Repeats the binding work of onViewCreated against the current binding, which may have been
     * rebuilt after a configuration change.
     */
    public fun updateViews() {
        if (exercise.minutes > 0) {
            (binding.levelText as TextView).text = exercise.difficulty
            (binding.levelImage as ImageView).setImageResource(levelIcons[exercise.minutes - 1])
        } else {
            (binding.levelText as TextView).visibility = View.GONE
            (binding.levelImage as ImageView).visibility = View.GONE
        }

        val pagerAdapter = TabPagerAdapter(this, childFragmentManager, 2)

        (binding.viewPager as ViewPager).adapter = pagerAdapter
        (binding.tabLayout as TabLayout).setupWithViewPager(binding.viewPager as ViewPager)
        (binding.descriptionText as TextView).text = exercise.description
        (binding.categoryText as TextView).text = exercise.category
    }

    public fun inflateLayout(parent: ViewGroup) {
        // Drops the previous layout so that only one copy of the dialog content sits in the
        // container.
        parent.removeAllViewsInLayout()
        val view = getLayoutInflater().inflate(2131558518, null as ViewGroup?, false)
        // id holds the resource of the view looked up next, so if that lookup returns null the
        // exception below names the missing view.
        var id = 2131361967
        val button = view.findViewById<View>(R.id.btn_close) as Button?
        if (button != null) {
            id = 2131362268
            val img = view.findViewById<View>(R.id.img_level_icon) as ImageView?
            if (img != null) {
                id = 2131362768
                val tabLayout = view.findViewById<View>(R.id.tab_layout) as TabLayout?
                if (tabLayout != null) {
                    id = 2131362910
                    val txtView = view.findViewById<View>(R.id.txt_category) as TextView?
                    if (txtView != null) {
                        id = 2131362911
                        val textView = view.findViewById<View>(R.id.txt_description) as TextView?
                        if (textView != null) {
                            id = 2131363009
                            val levelTextView = view.findViewById<View>(R.id.txt_sub) as TextView?
                            if (levelTextView != null) {
                                id = 2131363047
                                val viewPager = view.findViewById<View>(R.id.view_pager) as ViewPager?
                                if (viewPager != null) {
                                    // The root view must be a ConstraintLayout; any other root
                                    // type fails this cast.
                                    val dialogOrigin = view as ConstraintLayout
                                    binding = ExerciseDialogBinding(dialogOrigin, button, img, tabLayout, txtView, textView, levelTextView, viewPager, 4)
                                    parent.addView(dialogOrigin as View)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a required view is absent from the inflated layout.
        val message = "Missing required view with ID: " + view.resources.getResourceName(id)
        throw NullPointerException(message)
    }
}
