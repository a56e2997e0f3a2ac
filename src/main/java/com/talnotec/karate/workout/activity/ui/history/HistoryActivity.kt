/*
 * Shows the user's workout history for one month as a calendar plus a list of day sections, and
 * opens a session's plan in PreviewActivity when a row is tapped. onCreate builds the view and
 * adapter, gets the view model and loads the current month. loadMonth asks the repository for that
 * month's range of day numbers and sends each result to onHistoryChanged. onHistoryChanged groups
 * the sessions by day, fills the adapter and highlights those days on the calendar. Calendar date
 * and month changes are handed to ActivityCalendarListener, which is given this activity.
 */
package com.talnotec.karate.workout.activity.ui.history

import adapters.ProgramAdapter
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.click.DialogClickListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.talnotec.karate.workout.R
import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity
import com.talnotec.karate.workout.model.HistoryItem
import com.prolificinteractive.materialcalendarview.CalendarDay
import data.ActivityCalendarListener
import viewmodel.ActivityDataViewModel
import androidx.appcompat.app.AlertDialog
import app.ui.adapter.HistoryClickListener
import app.calendar.HighlightDecorator
import app.ui.adapter.HistoryAdapter
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import android.widget.ProgressBar
import android.widget.TextView
import java.util.Collections
import app.ui.WeekendDecorator
import com.talnotec.karate.workout.databinding.ActivityHistoryBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class HistoryActivity : AppCompatActivity(), HistoryClickListener {
    lateinit var historyAdapter: ProgramAdapter
    lateinit var viewModel: ActivityDataViewModel
    /**
     * Pattern for the day headings, e.g. 05/03/2024 style day/month/year with the device locale's
     * digits.
     */
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    fun loadMonth(date: CalendarDay) {
        // getInstance keeps the current time of day, so start and end below are taken at that
        // clock time, and toDays truncates toward the day count.
        val cal = Calendar.getInstance()
        cal[Calendar.YEAR] = date.year
        // CalendarDay months run from 0 to 11, like Calendar.MONTH.
        cal[Calendar.MONTH] = date.month
        cal[Calendar.DAY_OF_MONTH] = 1

        val start = TimeUnit.MILLISECONDS.toDays(cal.timeInMillis)

        // Moving one month ahead and then one day back lands on the month's last day, e.g. a
        // February in a leap year ends on day 29 and a March ends on day 31.
        cal.add(Calendar.MONTH, 1)
        cal.add(Calendar.DATE, -1)

        val end = TimeUnit.MILLISECONDS.toDays(cal.timeInMillis)
        // Hidden again by onHistoryChanged once the query delivers.
        binding.progressBar.visibility = View.VISIBLE
        // Each call observes the LiveData returned for this range with the activity as owner, so
        // delivery stops when the activity is destroyed.
        viewModel.repository.getHistory(start, end)
            .observe(this, Observer { onHistoryChanged(it) })
    }

    override fun onHistoryClick(historyItem: HistoryItem) {
        try {
            val planObj = historyItem.programObject
            // Sessions without a program object or without a plan are ignored; this check makes
            // plan!! below non-null.
            if (planObj?.plan == null) return
            val previewIntent = Intent(this, PreviewActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("PLAN", planObj)
            // Crashlytics keys are set before the launch so any crash in the preview carries the
            // plan, plan id and program id.
            FirebaseCrashlytics.getInstance().setCustomKey("HISTORY", planObj.plan!!)
            FirebaseCrashlytics.getInstance().setCustomKey("PLAN_ID", planObj.id)
            FirebaseCrashlytics.getInstance().setCustomKey("PROGRAM_ID", historyItem.programId)
            // The session's day index tells PreviewActivity which day of the plan to show.
            bundle.putInt("DAY_NUMBER", historyItem.dayIndex)
            previewIntent.putExtras(bundle)
            startActivity(previewIntent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    lateinit var binding: ActivityHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The adapter is created before loadMonth so onHistoryChanged can fill it.
        historyAdapter = ProgramAdapter(1)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.setLayoutManager(GridLayoutManager(this, 1))
        binding.recyclerView.setAdapter(historyAdapter)

        // The view model has to be assigned before loadMonth, which reads its repository.
        viewModel = ViewModelProvider(this).get(ActivityDataViewModel::class.java)
        binding.textView.visibility = View.GONE

        // Setup CalendarView
        binding.progressBar.visibility = View.VISIBLE
        loadMonth(CalendarDay.today())
        // Separate listener instances handle day selection and month paging; both call back into
        // this activity.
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
                val alertDialogBuilder = AlertDialog.Builder(this)
                alertDialogBuilder.setMessage(getString(R.string.history_delete))
                alertDialogBuilder.setNegativeButton(getString(android.R.string.cancel), null)
                // Only the OK button acts, through DialogClickListener with this activity and the
                // code 2; Cancel just closes the dialog.
                alertDialogBuilder.setPositiveButton(getString(android.R.string.ok), DialogClickListener(this, 2))
                alertDialogBuilder.show()
                return true
            }
        }
        // Items not handled above go to the default handling.
        return super.onOptionsItemSelected(item)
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
                // A group list is created only when its first item arrives, so every group holds
                // at least one item.
                if (!mMap.containsKey(item.date)) mMap.put(
                    item.date,
                    ArrayList<HistoryItem>()
                );
                mMap[item.date]?.add(item);
            }
            // HashMap iteration order is unspecified, so the section order is the map's order
            // reversed, not a sort by date.
            var filterdList = ArrayList(mMap.values);
            Collections.reverse(filterdList);

            val calendarDays = arrayListOf<CalendarDay>()
            for (items in filterdList) {
                var dateT = Calendar.getInstance().timeInMillis;
                if (items.size > 0) {
                    // item.date is a day count, so it is turned into epoch milliseconds, e.g. day
                    // 19000 becomes 1641600000000 ms.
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
                t.historyAdapter.add(HistoryAdapter(t, t.dateFormat.format(dateT), items, t));
            }
            // A new highlight decorator is added on each non-empty load, on top of those already
            // set.
            val decorator: DayViewDecorator = HighlightDecorator(t, calendarDays)
            (t.binding.calendarView as MaterialCalendarView).addDecorator(decorator);
            t.historyAdapter.notifyDataSetChanged();
        } else {
            (t.binding.calendarView as MaterialCalendarView).removeDecorators();
            t.historyAdapter.clearItems();
            t.historyAdapter.notifyDataSetChanged();
            (t.binding.textEmpty as TextView).visibility = View.VISIBLE;
        }
    }

    companion object {
        const val INDEX = 0
    }
}
