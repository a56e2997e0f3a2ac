package app.food.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.repository.FoodRepository
import com.talnotec.karate.workout.model.DayMeal

/**
 * The food totals of one day, or null for a day with no meal logged.
 */
class DailyStatsViewModel(application: Application) : AndroidViewModel(application) {
    val repository = FoodRepository(application)

    // day is the number of days since the epoch, the key of the DayMeal table.
    fun loadDay(day: Long): LiveData<DayMeal?> = repository.foodDao.getDayMeal(day)
}
