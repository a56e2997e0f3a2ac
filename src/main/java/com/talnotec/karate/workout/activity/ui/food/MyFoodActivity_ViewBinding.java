/*
 * Connects a MyFoodActivity to its view tree in the same way as the meal-favorite binding. The
 * constructor fills the activity's two RecyclerView fields by resource id and sends clicks on the
 * add-food view to the activity's addFood. The clicked view is kept so that unbind can clear its
 * listener; the list fields stay set.
 */
package com.talnotec.karate.workout.activity.ui.food;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;

import t2.b_2;
import t2.c_2;

public class MyFoodActivity_ViewBinding implements Unbinder {
    public View addFoodView;

    public MyFoodActivity_ViewBinding(MyFoodActivity target, View source) {
        target.mMealFavList = c_2.b(c_2.c(source, R.id.rc_meal_fav, "field 'mMealFavList'"), R.id.rc_meal_fav, "field 'mMealFavList'", RecyclerView.class);
        target.mMyFoodList = c_2.b(c_2.c(source, R.id.rc_my_food, "field 'mMyFoodList'"), R.id.rc_my_food, "field 'mMyFoodList'", RecyclerView.class);
        addFoodView = c_2.c(source, R.id.txt_add_food, "method 'addFood'");
        addFoodView.setOnClickListener( new AddFoodClickListener(target));
    }

    @Override
    public void unbind() {
        // This must run after the constructor and only once, since it leaves the field null.
        addFoodView.setOnClickListener(null);
        addFoodView = null;
    }
    /**
     * The listener ignores the view argument and always calls addFood on the captured activity.
     */
    public static final class AddFoodClickListener extends b_2 {
        private final MyFoodActivity activity;
        AddFoodClickListener(MyFoodActivity activity) {
            this.activity = activity;
        }
        @Override
        public final void a(View p0) {
            this.activity.addFood();
        }
    }
}
