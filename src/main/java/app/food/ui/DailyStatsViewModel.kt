package app.food.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talnotec.karate.workout.model.DayMeal

/**
 * The food totals of one day, or null for a day with no meal logged.
 */
class DailyStatsViewModel : ViewModel() {

    fun loadDay(day: Long): LiveData<DayMeal?> = MutableLiveData<DayMeal?>(null)
}
