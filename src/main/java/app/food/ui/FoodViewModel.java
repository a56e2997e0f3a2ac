/*
 * Builds a FoodRepository for the application and exposes both it and its DAO. The food screens
 * can then query the diary tables directly or go through the repository.
 */
package app.food.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.database.DatabaseScope;
import app.repository.FoodRepository;

/**
 * The food diary DAO for the food detail, custom food and my foods screens.
 */
public class FoodViewModel extends AndroidViewModel {
    public final FoodRepository repository;
    public final DatabaseScope dao;

    public FoodViewModel(Application application) {
        super(application);
        repository = new FoodRepository(application);
        dao = repository.getFoodDao();
    }
}
