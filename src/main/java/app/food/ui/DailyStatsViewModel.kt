/*
 * Exposes the food DAO's day, meal, favourite and recent-food queries to the UI through a
 * FoodRepository. It also keeps the food picker's selection in selectedFoods. addFood and
 * removeFood change the held list in place and then reassign it, so observers are notified even
 * though the list instance stays the same. onFoodDetailResult feeds a food returned from the
 * detail screen into that same list.
 */
package app.food.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.repository.FoodRepository
import com.google.gson.Gson
import com.talnotec.karate.workout.model.DayMeal
import com.talnotec.karate.workout.model.DayMealEntry
import com.talnotec.karate.workout.model.Meal
import com.talnotec.karate.workout.model.MealFavorite
import com.talnotec.karate.workout.platform.model.Food
import io.reactivex.rxjava3.core.Single

/**
 * The food totals of one day, or null for a day with no meal logged; for the food picker, the foods
 * picked so far (selectedFoods), the saved meals and the foods logged before.
 */
class DailyStatsViewModel(application: Application) : AndroidViewModel(application) {
    val repository = FoodRepository(application)
    /**
     * Starts as an empty list, so the non-null assertions in addFood and removeFood hold unless a
     * caller sets the value to null.
     */
    val selectedFoods = MutableLiveData<MutableList<Food>>(ArrayList())

    // day is the number of days since the epoch, the key of the DayMeal table.
    fun loadDay(day: Long): LiveData<DayMeal?> = repository.foodDao.getDayMeal(day)

    fun loadDayEntry(day: Long): LiveData<DayMealEntry> = repository.foodDao.getDayMealEntry(day)

    fun loadDays(): LiveData<List<DayMeal>> = repository.foodDao.getDayMeals()

    /** The meals logged on day, read again after a meal was deleted. */
    fun deleteMealFoods(day: Long): Single<List<Meal>> = repository.foodDao.getMeals(day)

    /** Writes the day's totals from the meals now logged on it. */
    fun logFoods(meals: List<*>?, day: Long?) {
        // The unchecked cast relies on callers passing Meal items, and a null day makes the !!
        // throw.
        repository.saveDay(meals as List<Meal>, day!!)
    }

    fun observeFoods(): LiveData<List<MealFavorite>> = repository.foodDao.getMealFavorites()

    fun observeMeals(): LiveData<List<Food>> = repository.foodDao.getRecentFoods()

    fun addFood(food: Food) {
        val list = selectedFoods.value!!
        list.add(food)
        selectedFoods.value = list
    }

    /** A food saved from its detail screen (OPTION 1, request 1222) is picked. */
    fun onFoodDetailResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The safe call makes a null data compare as not equal to 1, so a missing intent adds
        // nothing.
        if (requestCode == 1222 && resultCode == Activity.RESULT_OK && data?.getIntExtra("OPTION", 0) == 1) {
            addFood(Gson().fromJson(data.getStringExtra("FOOD_ITEM"), Food::class.java))
        }
    }

    fun removeFood(food: Food) {
        val list = selectedFoods.value!!
        // remove drops only the first element equal to food, as decided by Food's equals.
        list.remove(food)
        selectedFoods.value = list
    }
}
