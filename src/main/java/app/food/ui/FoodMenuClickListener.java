package app.food.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import app.dao.FoodDao;
import app.database.DatabaseScope;
import app.database.DeleteByIdCallable;
import app.database.FoodDaoTask;
import app.database.MealFavoriteDaoTask;
import app.healthsync.CallbackDispatcher;
import com.talnotec.karate.workout.activity.ui.food.FoodActivity;
import com.talnotec.karate.workout.activity.ui.food.LogMealActivity;
import com.talnotec.karate.workout.activity.ui.food.MyFoodActivity;
import com.talnotec.karate.workout.model.Meal;
import com.talnotec.karate.workout.model.MealFavorite;
import com.talnotec.karate.workout.platform.model.Food;
import com.talnotec.karate.workout.utils.RecipeDatabase;

/**
 * Dialog click handler whose behaviour is chosen by type: 0 acts on a Meal in FoodActivity, 1
 * removes a Food in LogMealActivity, 2 deletes a Food and any other value deletes a MealFavorite
 * in MyFoodActivity. The host and item must match the type, or the casts in onClick throw
 * ClassCastException.
 */
public final class FoodMenuClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final i.j activity;
    public final Object item;

    public FoodMenuClickListener(i.j activity, Object item, int type) {
        this.type = type;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Object obj = this.item;
        i.j host = this.activity;
        switch (this.type) {
            case 0:
                FoodActivity foodActivity = (FoodActivity) host;
                Meal meal = (Meal) obj;
                // Item 0 opens the meal for logging and item 1 deletes it. Any other index does
                // nothing.
                if (which == 0) {
                    Intent intent = new Intent(foodActivity, LogMealActivity.class);
                    Bundle bundle = new Bundle();
                    // The meal travels as a serialized string under "MEAL", so LogMealActivity
                    // must read the same key.
                    bundle.putString("MEAL", new l7.k_2().e(meal));
                    intent.putExtras(bundle);
                    foodActivity.startActivity(intent);
                    return;
                } else if (which == 1) {
                    long date = meal.getDate();
                    int rep = meal.getRep();
                    DatabaseScope databaseScope = (DatabaseScope) foodActivity.viewModel.repository.databaseScope;
                    // The meal row is identified by its date together with its rep, not by date
                    // alone.
                    E8.a_2 deleteMeal = new E8.a_2(new DeleteByIdCallable(databaseScope, Long.valueOf(date), rep));
                    G8.b_2 deleteFoods = foodActivity.viewModel.deleteMealFoods(date);
                    x8.e_2 scheduler = x8.b_2.a();
                    m5.e_2 errorHandler = C8.b_2.c;
                    // The foods of the meal are deleted first and the meal row second. The chain
                    // runs on K8.f_2.a and the callback is delivered through scheduler.
                    // CallbackDispatcher receives the date so the activity knows which day
                    // changed.
                    new G8.c_2(new G8.c_2(deleteFoods, deleteMeal, 0), scheduler, 1).P(K8.f_2.a).N(new D8.a_2(1, new CallbackDispatcher(3, foodActivity, Long.valueOf(date)), errorHandler));
                    return;
                } else {
                    return;
                }
            case 1:
                LogMealActivity logMealActivity = (LogMealActivity) host;
                // The activity is marked changed before removal, so leaving the screen still
                // reports the edit even if removal does no more.
                logMealActivity.isChanged = true;
                logMealActivity.viewModel.removeFood((Food) obj);
                return;
            case 2:
                FoodDao foodDao = ((MyFoodActivity) host).viewModel.dao;
                // Database writes go through the shared write executor instead of running on the
                // UI thread.
                RecipeDatabase.databaseWriteExecutor.execute(new FoodDaoTask(foodDao, (Food) obj, 1));
                return;
            default:
                FoodDao favoriteDao = ((MyFoodActivity) host).viewModel.dao;
                RecipeDatabase.databaseWriteExecutor.execute(new MealFavoriteDaoTask(favoriteDao, (MealFavorite) obj, 1));
                return;
        }
    }
}
