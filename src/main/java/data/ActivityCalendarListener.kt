/*
 * Forwards both calendar events to the history screen. Tapping a day and paging to another month
 * each call loadMonth with the date the widget reports, so either gesture reloads the list for
 * that month.
 */
package data

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener
import com.talnotec.karate.workout.activity.ui.history.HistoryActivity

/**
 * Reloads the history screen's list for the month of the day picked or paged to.
 */
class ActivityCalendarListener(val activity: HistoryActivity) : OnDateSelectedListener, OnMonthChangedListener {
    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        // The selected flag is not checked, so clearing a selection also reloads the month.
        activity.loadMonth(date)
    }

    override fun onMonthChanged(widget: MaterialCalendarView, date: CalendarDay) {
        activity.loadMonth(date)
    }
}
