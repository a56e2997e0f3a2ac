/*
 * Shows the workout history for one month inside a fragment: a calendar, a list of sessions
 * grouped by day, and an optional banner ad. onCreateView inflates the binding, and onViewCreated
 * then builds the adapter, logs a screen event, gets the view model, loads the current month and
 * decides whether to request an ad. loadMonth queries the repository for that month's day range
 * and hands each result to onHistoryChanged, which groups sessions by day and highlights those
 * days on the calendar. Tapping a session opens its plan in PreviewActivity, and calendar changes
 * go to FragmentCalendarListener, which is given this fragment.
 */
package com.talnotec.karate.workout.activity.ui.history

import adapters.ProgramAdapter
import storage.AdHelper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import click.BannerAdListener
import com.google.android.gms.ads.AdRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.karate.workout.R
import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity
import com.talnotec.karate.workout.model.HistoryItem
import com.prolificinteractive.materialcalendarview.CalendarDay
import viewmodel.ActivityDataViewModel
import data.FragmentCalendarListener
import com.talnotec.karate.workout.databinding.FragmentHistoryBinding
import app.ui.adapter.HistoryClickListener
import app.calendar.HighlightDecorator
import app.ui.adapter.HistoryAdapter
import com.google.android.ump.UserMessagingPlatform
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import android.widget.ProgressBar
import android.widget.TextView
import java.util.Collections
import app.ui.WeekendDecorator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class HistoryFragment : Fragment(), HistoryClickListener {
    lateinit var historyAdapter: ProgramAdapter
    lateinit var viewModel: ActivityDataViewModel
    /**
     * Stored in onCreate from requireContext.
     */
    private lateinit var context: Context
    lateinit var adHelper: AdHelper
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the hosting activity's title to the history string once, when the fragment is
        // created.
        requireActivity().setTitle(R.string.history)
        context = requireContext()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater argument;
        // binding must be set here before onViewCreated and loadMonth use it.
        binding = FragmentHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        historyAdapter = ProgramAdapter(1)
        binding.recyclerView.isNestedScrollingEnabled = false

        val myAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val params = Bundle()
        // Logs the screen view with an empty parameter bundle.
        myAnalytics.logEvent("scr_history_fr", params)

        binding.recyclerView.setLayoutManager(GridLayoutManager(requireContext(), 1))
        binding.recyclerView.setAdapter(historyAdapter)

        // Scoped to this fragment, so the view model lives as long as the fragment, not the
        // activity.
        viewModel = ViewModelProvider(this)
            .get(ActivityDataViewModel::class.java)
        binding.textView.visibility = View.GONE

        binding.progressBar.visibility = View.VISIBLE
        // The adapter and view model above must exist before this load, since onHistoryChanged
        // fills the adapter.
        loadMonth(CalendarDay.today())

        binding.calendarView.setOnDateChangedListener(FragmentCalendarListener(this))
        binding.calendarView.setOnMonthChangedListener(FragmentCalendarListener(this))
        binding.calendarView.addDecorators(WeekendDecorator())

        adHelper = AdHelper(requireContext())
        // The banner stays hidden unless a request is made; BannerAdListener, built with this
        // fragment and the code 5, receives the ad's load events.
        binding.adView.visibility = View.GONE
        // An ad is requested only when AdHelper allows it and the consent information says ads may
        // be requested.
        if (adHelper.canShowAd() && UserMessagingPlatform.getConsentInformation(requireContext()).canRequestAds()) {
            val adRequest = AdRequest.Builder().build()
            binding.adView.loadAd(adRequest)
            binding.adView.adListener = BannerAdListener(this, 5)
        }
    }

    override fun onHistoryClick(item: HistoryItem) {
        try {
            val planObj = item.programObject
            // Sessions with no program object or no plan are ignored.
            if (planObj?.plan == null) return
            val previewIntent = Intent(requireActivity(), PreviewActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("PLAN", planObj)
            bundle.putInt("DAY_NUMBER", item.dayIndex)
            previewIntent.putExtras(bundle)
            startActivity(previewIntent)
        } catch (ex: Exception) {
            // Any failure while building or starting the intent is only printed.
            ex.printStackTrace()
        }
    }

    fun loadMonth(date: CalendarDay) {
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, date.year)
        // CalendarDay months run from 0 to 11, like Calendar.MONTH.
        cal.set(Calendar.MONTH, date.month)
        cal.set(Calendar.DAY_OF_MONTH, 1)
        // start is the day count of the month's first day; the month is then advanced one and
        // stepped back one day to reach its last day, e.g. March ends on day 31.
        val start = TimeUnit.MILLISECONDS.toDays(cal.timeInMillis)
        cal.add(Calendar.MONTH, 1)
        cal.add(Calendar.DATE, -1)
        val end = TimeUnit.MILLISECONDS.toDays(cal.timeInMillis)
        binding.progressBar.visibility = View.VISIBLE
        // Observes with viewLifecycleOwner, so results stop arriving once the fragment's view is
        // destroyed.
        viewModel.repository.getHistory(start, end)
            .observe(viewLifecycleOwner, Observer { onHistoryChanged(it) })
    }

    /**
     * Shows the loaded sessions grouped by day, one section per day, and marks those days on the
     * calendar; with none, the "no workout" text.
     */
    fun onHistoryChanged(arg0: Any?) {
        // Unchecked cast: a result that is not a list of HistoryItem throws here.
        val list = arg0 as MutableList<HistoryItem>;
        val t = this;
        (t.binding.progressBar as ProgressBar).visibility = View.GONE;
        if (list.size > 0) {
            (t.binding.textEmpty as TextView).visibility = View.GONE;
            t.historyAdapter.clearItems();
            // group the history entries by day
            val mMap: HashMap<Long, ArrayList<HistoryItem>> =
                HashMap<Long, ArrayList<HistoryItem>>();
            for (i in list.indices) {
                val item = list[i]
                // Each group is created with its first item, so no group is empty.
                if (!mMap.containsKey(item.date)) mMap.put(
                    item.date,
                    ArrayList<HistoryItem>()
                );
                mMap[item.date]?.add(item);
            }
            // HashMap iteration order is unspecified, so the section order is the map's order
            // reversed, not a date sort.
            var filterdList = ArrayList(mMap.values);
            Collections.reverse(filterdList);

            val calendarDays = arrayListOf<CalendarDay>()
            for (items in filterdList) {
                var dateT = Calendar.getInstance().timeInMillis;
                if (items.size > 0) {
                    // item.date is a day count and is converted to milliseconds. The
                    // grouping is the same as the activity version, but the adapter gets
                    // its context from requireContext().
                    dateT = TimeUnit.DAYS.toMillis(items.get(0).getDate());
                }
                val cal = Calendar.getInstance();
                cal.setTimeInMillis(dateT);
                val year = cal.get(Calendar.YEAR);
                val month = cal.get(Calendar.MONTH);
                val day = cal.get(Calendar.DAY_OF_MONTH);
                // Calendar.MONTH and CalendarDay.from both take months 0 to 11.
                val calendarDay = CalendarDay.from(year, month, day);
                calendarDays.add(calendarDay)
                t.historyAdapter.add(HistoryAdapter(t.requireContext(), t.dateFormat.format(dateT), items, t));
            }
            // Adds another highlight decorator on each non-empty load without removing earlier
            // ones.
            val decorator: DayViewDecorator = HighlightDecorator(t.requireContext(), calendarDays)
            (t.binding.calendarView as MaterialCalendarView).addDecorator(decorator);
            t.historyAdapter.notifyDataSetChanged();
        } else {
            (t.binding.calendarView as MaterialCalendarView).removeDecorators();
            t.historyAdapter.clearItems();
            t.historyAdapter.notifyDataSetChanged();
            (t.binding.textEmpty as TextView).visibility = View.VISIBLE;
        }
    }

    /**
     * Assigned in onCreateView; reading it before that throws.
     */
    lateinit var binding: FragmentHistoryBinding
}
