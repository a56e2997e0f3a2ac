/*
 * Shows the current week as a horizontal row of seven day cells, starting on the first weekday
 * chosen in preferences, with today selected. onCreateView inflates the layout and builds the
 * binding only after confirming each required child exists. onViewCreated then gets HomeViewModel,
 * the preferences helper and the click listeners ready before the first loadWeekDays call.
 * loadWeekDays finds the week's start, fills a new WeekGoalAdapter with day names and numbers, and
 * observes history for that seven-day span through WeekGoalObserver. A RESULT_OK return for
 * request 999 rebuilds the week.
 */
package com.talnotec.karate.workout.activity.ui.weekgoal

import com.talnotec.karate.workout.databinding.WeekGoalBinding
import app.home.HomeViewModel
import storage.AdHelper
import app.ui.adapter.WeekGoalAdapter
import androidx.lifecycle.ViewModelProvider
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBindings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.karate.workout.R
import com.talnotec.karate.workout.activity.ui.history.HistoryActivity
import com.talnotec.karate.workout.customui.SpanningLinearLayoutManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import androidx.fragment.app.Fragment

class WeekGoalFragment : Fragment() {

    /**
     * Replaced with a fresh adapter on every loadWeekDays call.
     */
    lateinit var adapter: WeekGoalAdapter
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: WeekGoalBinding
    /**
     * Assigned in onViewCreated before loadWeekDays, which queries history through it.
     */
    lateinit var viewModel: HomeViewModel
    /**
     * Maps the stored FIRST_DAY_OF_WEEK index to a Calendar constant. The order is not weekday
     * order (1 is Saturday, 2 is Sunday), and a stored value outside 0..6 makes loadWeekDays throw
     * ArrayIndexOutOfBoundsException.
     */
    val firstDayOfWeekValues = intArrayOf(
        Calendar.MONDAY,    // 0
        Calendar.SATURDAY,  // 1
        Calendar.SUNDAY,    // 2
        Calendar.TUESDAY,   // 3
        Calendar.WEDNESDAY, // 4
        Calendar.THURSDAY,  // 5
        Calendar.FRIDAY,    // 6
    )
    /**
     * Created in onViewCreated; loadWeekDays reads the first-day preference through it.
     */
    lateinit var prefsHelper: AdHelper

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes get only the superclass handling above.
        if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) loadWeekDays()
            else Log.d("HAHA", "NO Change WeekGOAL!!")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the fragment's own layoutInflater with no parent, so the container argument plays
        // no part.
        val view = layoutInflater.inflate(2131558574, null, false)
        // every required child is checked before the binding is built
        var missingId = 2131362346
        // missingId is reassigned just before each lookup, so when a lookup returns null the
        // exception below reports the resource paired with that lookup.
        if (ViewBindings.findChildViewById(view, R.id.ln_week_goal) as LinearLayout? != null) {
            missingId = 2131362379
            val weekLayout = ViewBindings.findChildViewById(view, R.id.ln_week) as LinearLayout?
            if (weekLayout != null) {
                missingId = 2131362362
                if (ViewBindings.findChildViewById(view, R.id.ln_week_header) as LinearLayout? != null) {
                    missingId = 2131362628
                    if (ViewBindings.findChildViewById(view, R.id.rc_week_extra) as RecyclerView? != null) {
                        missingId = 2131362636
                        val daysList = ViewBindings.findChildViewById(view, R.id.rc_week_goal) as RecyclerView?
                        if (daysList != null) {
                            missingId = 2131362810
                            if (ViewBindings.findChildViewById(view, R.id.txt_week_title) as TextView? != null) {
                                missingId = 2131362881
                                val firstLabel = ViewBindings.findChildViewById(view, R.id.txt_calories) as TextView?
                                if (firstLabel != null) {
                                    missingId = 2131362928
                                    val secondLabel = ViewBindings.findChildViewById(view, R.id.txt_goal_progress) as TextView?
                                    if (secondLabel != null) {
                                        missingId = 2131362953
                                        val thirdLabel = ViewBindings.findChildViewById(view, R.id.txt_minute) as TextView?
                                        if (thirdLabel != null) {
                                            missingId = 2131363001
                                            val fourthLabel = ViewBindings.findChildViewById(view, R.id.txt_set_goal) as TextView?
                                            if (fourthLabel != null) {
                                                missingId = 2131363035
                                                val fifthLabel = ViewBindings.findChildViewById(view, R.id.txt_workout_n) as TextView?
                                                if (fifthLabel != null) {
                                                    missingId = 2131363070
                                                    if (ViewBindings.findChildViewById(view, R.id.card_week_goal) as CardView? != null) {
                                                        // Throws ClassCastException if the layout root is
                                                        // not a FrameLayout.
                                                        val root = view as FrameLayout
                                                        // Only the views held in locals go into the binding;
                                                        // ln_week_goal, ln_week_header, rc_week_extra,
                                                        // txt_week_title and card_week_goal are checked for
                                                        // presence only.
                                                        binding = WeekGoalBinding(root, weekLayout, daysList, firstLabel,
                                                            secondLabel, thirdLabel, fourthLabel, fifthLabel)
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
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the recorded id into
        // a readable name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val factory = defaultViewModelProviderFactory
        val store = viewModelStore
        val provider = ViewModelProvider(
            store,
            factory,
            defaultViewModelCreationExtras
        )
        val modelClass = HomeViewModel::class
        // qualifiedName is null for local and anonymous classes, so no key can be formed for them.
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Uses the same default key that ViewModelProvider.get(Class) builds, so every
        // HomeViewModel lookup in this fragment's store returns one instance.
        viewModel = provider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, modelClass.java)

        // Must be set before loadWeekDays below reads preferences through it.
        prefsHelper = AdHelper(requireContext())

        (binding.historyLabel as TextView).setOnClickListener(WeekGoalClickListener(this, 0))
        (binding.weekLayout as LinearLayout).setOnClickListener(WeekGoalClickListener(this, 1))
        (binding.goalLabel as TextView).setOnClickListener(WeekGoalClickListener(this, 2))
        // Runs last, once binding, viewModel and prefsHelper are all ready.
        loadWeekDays()
    }

    fun openHistory() {
        // Logs the click with an empty parameter bundle before opening HistoryActivity.
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent("click_layout_this_week_scr_home", Bundle())
        startActivity(Intent(requireActivity(), HistoryActivity::class.java))
    }

    fun loadWeekDays() {
        // cal walks across the week while today stays fixed for comparison.
        val cal = Calendar.getInstance()
        val today = Calendar.getInstance()
        val dayName = SimpleDateFormat("EEE", Locale.getDefault())
        val dayNumber = SimpleDateFormat("dd", Locale.getDefault())

        val sharedDayNo = prefsHelper.preferences.getInt("FIRST_DAY_OF_WEEK", 0)
        cal.firstDayOfWeek = firstDayOfWeekValues[sharedDayNo]
        // move back to the first day of the current week
        val offset = -((cal.get(Calendar.DAY_OF_WEEK) - cal.firstDayOfWeek) % 7)
        // Kotlin's % keeps the dividend's sign, so offset is positive only when today's Calendar
        // number is below firstDayOfWeek. Example: Wednesday (4) with Monday (2) first gives
        // offset -2, moving back two days; Sunday (1) with Monday first gives offset 1, so the
        // date moves back 7 - 1 = 6 days to Monday.
        cal.add(Calendar.DATE, if (offset > 0) -(7 - offset) else offset)

        val dayNums = arrayListOf<String>()
        val dayNames = arrayListOf<String>()
        val startedDays = BooleanArray(7)
        // Whole days since the epoch at cal's moment, truncated by toDays; cal still carries the
        // current time of day.
        val startDay = TimeUnit.MILLISECONDS.toDays(cal.timeInMillis)
        var todayIndex = 0

        for (index in 0..6) {
            dayNames.add(dayName.format(cal.time))
            dayNums.add(dayNumber.format(cal.time))
            // Day of month alone suffices because seven consecutive dates never repeat it, and the
            // span always contains today, so todayIndex is always set here.
            if (cal[Calendar.DAY_OF_MONTH] == today[Calendar.DAY_OF_MONTH])
                todayIndex = index
            cal.add(Calendar.DATE, 1)
            startedDays[index] = false
        }

        // Labels hold abbreviated day names and subtitles two-digit day numbers, both ordered from
        // the week's first day.
        val weekAdapter = WeekGoalAdapter()
        weekAdapter.labels = dayNames
        weekAdapter.subtitles = dayNums
        weekAdapter.disabled = BooleanArray(10)
        weekAdapter.fragment = this
        adapter = weekAdapter
        // Today's position is both stored in selectedIndex and passed to selectIndex.
        weekAdapter.selectedIndex = todayIndex
        weekAdapter.selectIndex(todayIndex)

        (binding.daysList as RecyclerView).apply {
            // The qualified this is needed because inside apply, adapter would mean the
            // RecyclerView's own property.
            adapter = this@WeekGoalFragment.adapter
            layoutManager = SpanningLinearLayoutManager(RecyclerView.HORIZONTAL)
        }

        // Requests history from startDay to startDay + 7, the span shown; the observation ends
        // with the view lifecycle.
        viewModel.weekDays.getHistory(startDay, startDay + 7).observe(viewLifecycleOwner,
            WeekGoalObserver(this, startDay, startedDays))

        (binding.daysList as RecyclerView).setOnClickListener(WeekGoalClickListener(this, 3))
    }
}
