package com.talnotec.karate.workout.activity.ui.history

import adapters.ProgramAdapter
import app.workout.data.AdHelper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import click.BannerAdListener
import com.google.android.gms.ads.AdRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.karate.workout.R
import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity
import com.talnotec.karate.workout.model.HistoryItem
import com.prolificinteractive.materialcalendarview.CalendarDay
import data.ActivityDataStore
import data.FragmentCalendarListener
import databinding.FragmentRescheduleDoneBinding
import app.ui.adapter.HistoryClickListener
import app.firstsetup.ScreenUpdateObserver
import app.ui.WeekendDecorator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class HistoryFragment : Fragment(), HistoryClickListener {
    lateinit var adapter: ProgramAdapter
    lateinit var viewModel: ActivityDataStore
    /**
     * Cached in onCreate, before any view exists.
     */
    private lateinit var context: Context
    lateinit var adHelper: AdHelper
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().setTitle(R.string.history)
        context = requireContext()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is only set here. loadMonth and onHistoryClick depend on the view having been
        // created.
        binding = FragmentRescheduleDoneBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        adapter = ProgramAdapter(1)
        binding.recyclerView.isNestedScrollingEnabled = false

        val myAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val params = Bundle()
        // Logged each time the view is created, with no parameters.
        myAnalytics.logEvent("scr_history_fr", params)

        binding.recyclerView.setLayoutManager(GridLayoutManager(requireContext(), 1))
        binding.recyclerView.setAdapter(adapter)

        // Must be assigned before loadMonth, which reads viewModel.repository.
        viewModel = ViewModelProvider(this)
            .get(ActivityDataStore::class.java)
        binding.textView.visibility = View.GONE

        binding.progressBar.visibility = View.VISIBLE
        loadMonth(CalendarDay.today())

        binding.calendarView.setOnDateChangedListener(FragmentCalendarListener(this))
        binding.calendarView.setOnMonthChangedListener(FragmentCalendarListener(this))
        binding.calendarView.addDecorators(WeekendDecorator())

        adHelper = AdHelper(requireContext())
        // The banner stays hidden unless ads are allowed and consent is ready.
        binding.adView.visibility = View.GONE
        if (adHelper.canShowAds() && adHelper.isConsentReady()) {
            val adRequest = AdRequest.Builder().build()
            binding.adView.loadAd(adRequest)
            binding.adView.adListener = BannerAdListener(this, 5)
        }
    }

    override fun onHistoryClick(item: HistoryItem) {
        try {
            val planObj = item.programObject
            // A missing program or plan makes the click do nothing.
            if (planObj?.plan == null) return
            val previewIntent = Intent(requireActivity(), PreviewActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("PLAN", planObj)
            bundle.putInt("DAY", item.dayIndex)
            previewIntent.putExtras(bundle)
            startActivity(previewIntent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun loadMonth(date: CalendarDay) {
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, date.date.year)
        // CalendarDay months run from 1 to 12 and Calendar.MONTH runs from 0 to 11.
        cal.set(Calendar.MONTH, date.month - 1)
        cal.set(Calendar.DAY_OF_MONTH, 1)
        val start = TimeUnit.MILLISECONDS.toDays(cal.timeInMillis)
        cal.add(Calendar.MONTH, 1)
        // The first of next month minus one day is this month's last day, so 1 Apr becomes 30 Apr.
        cal.add(Calendar.DATE, -1)
        val end = TimeUnit.MILLISECONDS.toDays(cal.timeInMillis)
        binding.progressBar.visibility = View.VISIBLE
        viewModel.repository.getHistory(start, end)
            .observe(requireActivity(), ScreenUpdateObserver(this, 8))
    }

    lateinit var binding: FragmentRescheduleDoneBinding
}
