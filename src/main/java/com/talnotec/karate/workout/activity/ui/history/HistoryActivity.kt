package com.talnotec.karate.workout.activity.ui.history

import adapters.ProgramAdapter
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.click.DialogClickListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.talnotec.karate.workout.R
import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity
import com.talnotec.karate.workout.model.HistoryItem
import com.prolificinteractive.materialcalendarview.CalendarDay
import data.ActivityCalendarListener
import data.ActivityDataStore
import dialog.AlertDialogBuilder
import app.ui.adapter.HistoryClickListener
import app.firstsetup.ScreenUpdateObserver
import app.ui.WeekendDecorator
import viewbinding.FragmentRescheduleStartBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class HistoryActivity : AppCompatActivity(), HistoryClickListener {
    lateinit var adapter: ProgramAdapter
    lateinit var viewModel: ActivityDataStore
    /**
     * Not read in this file. The pattern is day/month/year in the device's locale.
     */
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    /**
     * Queries history for the whole calendar month that contains date. Both bounds are whole days
     * since the epoch, the units getHistory takes.
     */
    fun loadMonth(date: CalendarDay) {
        val cal = Calendar.getInstance()
        cal[Calendar.YEAR] = date.date.year
        // CalendarDay months run from 1 to 12 and Calendar.MONTH runs from 0 to 11, hence the
        // minus one.
        cal[Calendar.MONTH] = date.month - 1
        // Day 1 is set before the month is added, so the add lands on the next month's first day.
        // Stepping back one day then gives this month's last day. For February 2024 that is 1 Feb
        // to 29 Feb.
        cal[Calendar.DAY_OF_MONTH] = 1

        // toDays truncates epoch millis into UTC days, keeping the current time of day from
        // getInstance().
        val start = TimeUnit.MILLISECONDS.toDays(cal.timeInMillis)

        cal.add(Calendar.MONTH, 1)
        cal.add(Calendar.DATE, -1)

        val end = TimeUnit.MILLISECONDS.toDays(cal.timeInMillis)
        binding.progressBar.visibility = View.VISIBLE
        viewModel.repository.getHistory(start, end)
            .observe(this, ScreenUpdateObserver(this, 7))
    }

    override fun onHistoryClick(historyItem: HistoryItem) {
        try {
            val planObj = historyItem.programObject
            // A missing program or plan makes the click do nothing.
            if (planObj?.plan == null) return
            val previewIntent = Intent(this, PreviewActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("PLAN", planObj)
            // The keys are set before the preview starts, so a later crash report carries this
            // plan, plan id and program id.
            FirebaseCrashlytics.getInstance().setCustomKey("HISTORY", planObj.plan!!)
            FirebaseCrashlytics.getInstance().setCustomKey("PLAN_ID", planObj.id)
            FirebaseCrashlytics.getInstance().setCustomKey("PROGRAM_ID", historyItem.programId)
            bundle.putInt("DAY", historyItem.dayIndex)
            previewIntent.putExtras(bundle)
            startActivity(previewIntent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    lateinit var binding: FragmentRescheduleStartBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding and viewModel must both exist before loadMonth, which uses them.
        binding = FragmentRescheduleStartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adapter = ProgramAdapter(1)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.setLayoutManager(GridLayoutManager(this, 1))
        binding.recyclerView.setAdapter(adapter)

        viewModel = ViewModelProvider(this).get(ActivityDataStore::class.java)
        binding.textView.visibility = View.GONE

        // Setup CalendarView
        binding.progressBar.visibility = View.VISIBLE
        loadMonth(CalendarDay.today())
        binding.calendarView.setOnDateChangedListener(ActivityCalendarListener(this))
        binding.calendarView.setOnMonthChangedListener(ActivityCalendarListener(this))
        binding.calendarView.addDecorators(WeekendDecorator())
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.fragment_history, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            R.id.historyDelete -> {
                // show confirmation dialog
                val alertDialogBuilder = AlertDialogBuilder(this)
                alertDialogBuilder.setMessage(getString(R.string.history_delete))
                // No listener, so cancel only closes the dialog.
                alertDialogBuilder.setNegativeButton(getString(android.R.string.cancel), null)
                alertDialogBuilder.setPositiveButton(getString(android.R.string.ok), DialogClickListener(this, 2))
                alertDialogBuilder.show()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val INDEX = 0
    }
}
