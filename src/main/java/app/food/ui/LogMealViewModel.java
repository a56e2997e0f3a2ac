/*
 * Keeps the foods of the meal being built as LiveData, and passes reads of a day's meals and
 * writes of a day's totals to a FoodRepository and its DAO.
 */
package app.food.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.talnotec.karate.workout.model.Meal;
import com.talnotec.karate.workout.platform.model.Food;

import java.util.ArrayList;
import java.util.List;

import app.database.DatabaseScope;
import app.repository.FoodRepository;
import io.reactivex.rxjava3.core.Single;

/**
 * The foods of the meal being logged, and the day's meals and totals it is saved into.
 */
public class LogMealViewModel extends AndroidViewModel {
    /**
     * Starts as an empty list, so getValue returns a list before any food is added.
     */
    public final MutableLiveData<List<Food>> foods = new MutableLiveData<>(new ArrayList<>());
    public final FoodRepository repository;
    public final DatabaseScope database;

    public LogMealViewModel(Application application) {
        super(application);
        repository = new FoodRepository(application);
        database = repository.getFoodDao();
    }

    /** The meals logged on date, read when subscribed. */
    public Single<List<Meal>> mealsByDate(long date) {
        return database.getMeals(date);
    }

    /** Writes the day's totals from its meals, once a meal of the day was saved. */
    public void updateMeals(List meals, long date) {
        repository.saveDay(meals, date);
    }

    /**
     * Removes the first entry equal to food from the same list instance and sets that list back.
     * This notifies observers even though the list object is unchanged, and setValue must run on
     * the main thread.
     */
    public void removeFood(Food food) {
        List<Food> list = foods.getValue();
        list.remove(food);
        foods.setValue(list);
    }
}
