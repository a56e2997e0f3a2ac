package app.food.ui;

import android.view.View;

import androidx.lifecycle.E_2;

import com.talnotec.karate.workout.model.MealFavorite;
import com.talnotec.karate.workout.platform.model.Food;

import java.util.List;

import app.list.adapter.ContentAdapter;

/**
 * Row click handler on the add-meal list that flips whether a meal favorite is selected and keeps
 * the shared selected foods in step with it.
 */
public final class SelectMealClickListener implements View.OnClickListener {
    public final int mode;
    public final ContentAdapter owner;
    public final int position;
    public final MealFavorite favorite;

    public SelectMealClickListener(ContentAdapter owner, int position, MealFavorite favorite, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
        this.favorite = favorite;
    }

    @Override
    public final void onClick(View v) {
        // Both modes toggle the selection of the favorite in the same way
        boolean[] mealSelection = (boolean[]) this.owner.state;
        AddMealFragment fragment = (AddMealFragment) this.owner.context;
        if (mealSelection[this.position]) {
            mealSelection[this.position] = false;
            fragment.removeFavorite(this.favorite);
        } else {
            mealSelection[this.position] = true;
            List<Food> foods = this.favorite.foods;
            E_2 selectedFoods = fragment.viewModel.selectedFoods;
            // Foods are appended to the current list and the same list is posted back so observers
            // see the change; selecting a favorite twice would add its foods twice.
            List list = (List) selectedFoods.d();
            list.addAll(foods);
            selectedFoods.k(list);
        }
        this.owner.refreshItem(this.position);
    }
}
