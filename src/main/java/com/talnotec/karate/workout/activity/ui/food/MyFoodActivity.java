/*
 * Shows two database-backed lists read through FoodViewModel.dao: saved meal favourites in a
 * FoodListAdapter of kind 0, and custom foods in one of kind 1. Favourites are observed straight
 * into mealAdapter, while custom foods go to an observer built on the activity. Add food opens
 * AddFoodActivity without waiting for a result, and the up button finishes.
 */
package com.talnotec.karate.workout.activity.ui.food;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.karate.workout.R;

import app.food.ui.FoodListAdapter;
import app.food.ui.FoodScreenObserver;
import app.food.ui.FoodViewModel;

/**
 * My foods: the saved meals and the user's own foods; a row opens it for editing, its more button
 * asks to delete it, add food makes a new one.
 */
public class MyFoodActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 1444;
    public FoodViewModel viewModel;
    public FoodListAdapter mealAdapter;
    public FoodListAdapter foodAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_food);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.my_foods);
        viewModel = new ViewModelProvider(this).get(FoodViewModel.class);
        mealAdapter = new FoodListAdapter(this, 0);
        foodAdapter = new FoodListAdapter(this, 1);
        RecyclerView meals = findViewById(R.id.rc_meal_favorite);
        meals.setLayoutManager(new LinearLayoutManager(this));
        meals.setAdapter(mealAdapter);
        RecyclerView foods = findViewById(R.id.rc_my_food);
        foods.setLayoutManager(new LinearLayoutManager(this));
        foods.setAdapter(foodAdapter);
        // Both observers use this activity as owner, so they stop when it is destroyed.
        viewModel.dao.getMealFavorites().observe(this, new FoodScreenObserver(mealAdapter, 6));
        viewModel.dao.getCustomFoods().observe(this, new FoodScreenObserver(this, 5));
        findViewById(R.id.txt_add_food).setOnClickListener(v -> addFood(this));
    }

    /**
     * Static with an Object parameter; the cast needs a MyFoodActivity and throws
     * ClassCastException for anything else.
     */
    private static void addFood(Object target) {
        int myFoodRequestCode = MyFoodActivity.REQUEST_CODE;
        MyFoodActivity food2 = (MyFoodActivity) target;
        food2.getClass();
        Intent intent4 = new Intent(food2, AddFoodActivity.class);
        // startActivity is used, not startActivityForResult, so this screen receives nothing back
        // from AddFoodActivity.
        food2.startActivity(intent4);    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate only finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
