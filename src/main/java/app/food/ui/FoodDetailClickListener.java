/*
 * Handles the buttons of the food detail screen, chosen by type. One flips the food's favourite
 * flag in the database; the others return the food to the opening screen and close this one.
 */
package app.food.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.database.DatabaseScope;

import com.google.gson.Gson;
import app.database.FavoriteUpdateTask;
import com.talnotec.karate.workout.activity.ui.food.FoodDetailActivity;
import com.talnotec.karate.workout.utils.RecipeDatabase;

public final class FoodDetailClickListener implements View.OnClickListener {

    public final int type;

    public final FoodDetailActivity activity;

    public FoodDetailClickListener(FoodDetailActivity foodDetailActivity, int type) {
        this.type = type;
        this.activity = foodDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        Bundle bundle;
        FoodDetailActivity foodDetailActivity = this.activity;
        switch (this.type) {
            case 0:
                FoodViewModel viewModel = foodDetailActivity.viewModel;
                long id = foodDetailActivity.food.getId();
                // The value written is the opposite of the activity's current isFavourite, and
                // isFavourite itself is not changed here. The write runs on the shared database
                // write executor, off the click thread.
                boolean favorite = !foodDetailActivity.isFavourite;
                DatabaseScope dao = viewModel.dao;
                RecipeDatabase.databaseWriteExecutor.execute(new FavoriteUpdateTask(dao, id, favorite));
                return;
            case 1:
                // The activity's own launch intent is reused as the result, so extras it arrived
                // with stay and only FOOD_ITEM and OPTION are replaced. The food is sent as Gson
                // JSON.
                intent = foodDetailActivity.getIntent();
                bundle = new Bundle();
                bundle.putString("FOOD_ITEM", new Gson().toJson(foodDetailActivity.food));
                bundle.putInt("OPTION", 1);
                intent.putExtras(bundle);
                // setResult must come before onBackPressed, because a result set after the
                // activity finishes is not delivered. -1 is RESULT_OK, used for OPTION 1 and 4,
                // while OPTION 5 returns 0, RESULT_CANCELED.
                foodDetailActivity.setResult(-1, intent);
                foodDetailActivity.onBackPressed();
                return;
            case 2:
                intent = foodDetailActivity.getIntent();
                bundle = new Bundle();
                bundle.putString("FOOD_ITEM", new Gson().toJson(foodDetailActivity.food));
                bundle.putInt("OPTION", 5);
                intent.putExtras(bundle);
                foodDetailActivity.setResult(0, intent);
                foodDetailActivity.onBackPressed();
                return;
            default:
                intent = foodDetailActivity.getIntent();
                bundle = new Bundle();
                bundle.putString("FOOD_ITEM", new Gson().toJson(foodDetailActivity.food));
                bundle.putInt("OPTION", 4);
                intent.putExtras(bundle);
                foodDetailActivity.setResult(-1, intent);
                foodDetailActivity.onBackPressed();
                return;
        }
    }
}
