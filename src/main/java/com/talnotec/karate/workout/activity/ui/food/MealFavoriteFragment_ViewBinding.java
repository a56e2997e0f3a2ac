/*
 * Connects a MealFavoriteFragment to its inflated layout. The constructor fills the fragment's two
 * RecyclerView fields from the view tree by resource id, then sends clicks on the add-food view to
 * the fragment's addFood. Only the add-food view is kept in this binding, so that unbind can
 * detach its listener; the two list fields stay set on the fragment.
 */
package com.talnotec.karate.workout.activity.ui.food;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;

import t2.b_2;
import t2.c_2;

public class MealFavoriteFragment_ViewBinding implements Unbinder {
    public View addFoodView;

    public MealFavoriteFragment_ViewBinding(MealFavoriteFragment target, View source) {
        target.mMealFavList = c_2.b(c_2.c(source, R.id.rc_meal_fav, "field 'mMealFavList'"), R.id.rc_meal_fav, "field 'mMealFavList'", RecyclerView.class);
        target.mMyFoodList = c_2.b(c_2.c(source, R.id.rc_my_food, "field 'mMyFoodList'"), R.id.rc_my_food, "field 'mMyFoodList'", RecyclerView.class);
        addFoodView = c_2.c(source, R.id.txt_add_food, "method 'addFood'");
        addFoodView.setOnClickListener( new AddFoodClickListener(target));
    }

    @Override
    public void unbind() {
        // Removing the listener drops the last link from the view back to the fragment. Call this
        // once, after the constructor, because the field is null afterwards.
        addFoodView.setOnClickListener(null);
        addFoodView = null;
    }
    /**
     * Each click passed to a calls addFood on the fragment captured at construction, whichever
     * view was clicked.
     */
    public static final class AddFoodClickListener extends b_2 {
        private final MealFavoriteFragment fragment;
        AddFoodClickListener(MealFavoriteFragment fragment) {
            this.fragment = fragment;
        }
        @Override
        public final void a(View p0) {
            this.fragment.addFood();
        }
    }
}
