/*
 * Acts on a choice made in a food-related dialog, with type fixing how the host activity and item
 * are cast. For a meal, the first option opens the meal logger with the meal as JSON; the second
 * deletes the meal in the background and passes the list the view model returns to logFoods for
 * that date. For a logged food, it marks the logger changed and removes the food from its view
 * model. For a custom food or a favourite meal, it queues a DAO task with the item and the value 1
 * on the database write executor.
 */
package app.food.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import app.database.DatabaseScope;
import app.database.DeleteByIdCallable;
import app.database.FoodDaoTask;
import app.database.MealFavoriteDaoTask;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import com.talnotec.karate.workout.activity.ui.food.FoodActivity;
import com.talnotec.karate.workout.activity.ui.food.LogMealActivity;
import com.talnotec.karate.workout.activity.ui.food.MyFoodActivity;
import com.talnotec.karate.workout.model.Meal;
import com.talnotec.karate.workout.model.MealFavorite;
import com.talnotec.karate.workout.platform.model.Food;
import com.talnotec.karate.workout.utils.RecipeDatabase;

public final class FoodMenuClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final AppCompatActivity activity;
    public final Object item;

    public FoodMenuClickListener(AppCompatActivity activity, Object item, int type) {
        this.type = type;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Object obj = this.item;
        AppCompatActivity host = this.activity;
        switch (this.type) {
            case 0:
                FoodActivity foodActivity = (FoodActivity) host;
                Meal meal = (Meal) obj;
                // which is the index of the tapped dialog item; any index other than 0 or 1 does
                // nothing.
                if (which == 0) {
                    Intent intent = new Intent(foodActivity, LogMealActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("MEAL", new Gson().toJson(meal));
                    intent.putExtras(bundle);
                    foodActivity.startActivity(intent);
                    return;
                } else if (which == 1) {
                    long date = meal.getDate();
                    int rep = meal.getRep();
                    DatabaseScope databaseScope = (DatabaseScope) foodActivity.viewModel.getRepository().getFoodDao();
                    // This Completable deletes the meal row matching date and rep. andThen makes
                    // deleteMealFoods(date) run only after it completes, and the list that Single
                    // emits goes to logFoods with the same date.
                    Completable deleteMeal = Completable.fromCallable(new DeleteByIdCallable(databaseScope, Long.valueOf(date), rep));
                    Single<List<Meal>> deleteFoods = foodActivity.viewModel.deleteMealFoods(date);
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    // subscribeOn(Schedulers.io()) runs both database steps on an I/O thread, and
                    // observeOn delivers the list on the main thread. A failure goes to RxJava's
                    // missing-error handler, not to a callback here.
                    Consumer<Throwable> errorHandler = Functions.ON_ERROR_MISSING;
                    // The foods of the meal are deleted first and the meal row second. The chain
                    // runs on Schedulers.io() and the callback is delivered through scheduler.
                    // CallbackDispatcher receives the date so the activity knows which day
                    // changed.
                    deleteMeal.andThen(deleteFoods).observeOn(scheduler).subscribeOn(Schedulers.io()).subscribe(list -> foodActivity.viewModel.logFoods(list, Long.valueOf(date)), errorHandler);
                    return;
                } else {
                    return;
                }
            case 1:
                LogMealActivity logMealActivity = (LogMealActivity) host;
                // isChanged is set so the logger records that its food list was edited.
                logMealActivity.isChanged = true;
                logMealActivity.viewModel.removeFood((Food) obj);
                return;
            case 2:
                DatabaseScope foodDao = ((MyFoodActivity) host).viewModel.dao;
                // The task runs on the shared write executor, so this dialog callback returns
                // before the DAO work finishes.
                RecipeDatabase.databaseWriteExecutor.execute(new FoodDaoTask(foodDao, (Food) obj, 1));
                return;
            default:
                DatabaseScope favoriteDao = ((MyFoodActivity) host).viewModel.dao;
                RecipeDatabase.databaseWriteExecutor.execute(new MealFavoriteDaoTask(favoriteDao, (MealFavorite) obj, 1));
                return;
        }
    }
}
