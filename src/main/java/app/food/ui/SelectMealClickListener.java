/*
 * Toggles whether one meal favorite is selected in a FoodContentAdapter list. The adapter's state
 * array holds one flag per position. Selecting adds the favorite's foods to the fragment's
 * selected foods, deselecting passes the favorite to removeFavoriteFoods, and the row is redrawn
 * either way.
 */
package app.food.ui;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.talnotec.karate.workout.model.MealFavorite;
import com.talnotec.karate.workout.platform.model.Food;

import java.util.List;


public final class SelectMealClickListener implements View.OnClickListener {
    public final int mode;
    public final FoodContentAdapter owner;
    public final int position;
    public final MealFavorite favorite;

    public SelectMealClickListener(FoodContentAdapter owner, int position, MealFavorite favorite, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
        this.favorite = favorite;
    }

    @Override
    public final void onClick(View v) {
        // Both modes toggle the selection of the favorite in the same way
        boolean[] mealSelection = (boolean[]) this.owner.state;
        BaseFragment fragment = (BaseFragment) this.owner.context;
        if (mealSelection[this.position]) {
            mealSelection[this.position] = false;
            fragment.removeFavoriteFoods(this.favorite);
        } else {
            mealSelection[this.position] = true;
            List<Food> foods = this.favorite.foods;
            MutableLiveData selectedFoods = fragment.viewModel.getSelectedFoods();
            List list = (List) selectedFoods.getValue();
            // The current list is changed in place and set again so observers of the live data are
            // notified; it must not be null.
            list.addAll(foods);
            selectedFoods.setValue(list);
        }
        this.owner.refreshItem(this.position);
    }
}
