/*
 * Hosts a pager of food-picking tabs that all get one DailyStatsViewModel scoped to this activity,
 * and hands the picked foods back to the caller. The tab titles come from a string array, and its
 * length sets the page count. Done serialises the view model's selected-foods value to JSON under
 * FOODS and finishes with RESULT_OK. Close finishes without setting a result. toastHelper is
 * assigned before the selected-foods observer is registered.
 */
package com.talnotec.karate.workout.activity.ui.food;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.talnotec.karate.workout.R;

import app.food.ui.BaseFragment;
import app.food.ui.DailyStatsViewModel;
import app.food.ui.FavoriteFoodFragment;
import app.food.ui.FoodListFragment;
import app.food.ui.FoodScreenObserver;

/**
 * The food picker of a meal: saved meals and recent foods, favourite foods, and the online search,
 * as tabs sharing one DailyStatsViewModel; done hands the picked foods back (FOODS, a list of Food
 * as JSON).
 */
public class FoodSearchActivity extends AppCompatActivity {
    /**
     * Obtained through this activity's ViewModelProvider, so any request scoped to this activity
     * gets this same instance and shares its selection.
     */
    public DailyStatsViewModel viewModel;
    public ToastHelper toastHelper;

    /** Says how many foods are picked. */
    public static final class ToastHelper {
        private final Context context;
        /**
         * Keeps the last toast so the next call can cancel it, and only one message is on screen
         * at a time.
         */
        private Toast toast;

        public ToastHelper(Context context) {
            this.context = context;
        }

        public void show(String text) {
            // Cancelling first stops rapid changes from queuing a run of short toasts.
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_search);
        viewModel = new ViewModelProvider(this).get(DailyStatsViewModel.class);
        String[] titles = getResources().getStringArray(R.array.food_picker_tabs);
        ViewPager2 pager = findViewById(R.id.view_pager);
        pager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Position 0 is BaseFragment, 1 is FavoriteFoodFragment, and every later position
                // is FoodListFragment, so a fourth title would add a second FoodListFragment page.
                return position == 0 ? new BaseFragment() : position == 1 ? new FavoriteFoodFragment() : new FoodListFragment();
            }

            @Override
            public int getItemCount() {
                // The page count follows the title array, so tabs and pages stay paired one to
                // one.
                return titles.length;
            }
        });
        // attach must come after setAdapter, because the mediator needs the pager's adapter to
        // build the tabs.
        new TabLayoutMediator((TabLayout) findViewById(R.id.tab_layout), pager, (tab, position) -> tab.setText(titles[position])).attach();
        findViewById(R.id.img_close).setOnClickListener(v -> finish());
        findViewById(R.id.txt_done).setOnClickListener(v -> {
            Intent result = new Intent();
            // If the selection was never set, getValue is null and Gson writes the JSON text for
            // null.
            result.putExtra("FOODS", new Gson().toJson(viewModel.getSelectedFoods().getValue()));
            setResult(RESULT_OK, result);
            finish();
        });
        toastHelper = new ToastHelper(this);
        viewModel.getSelectedFoods().observe(this, new FoodScreenObserver(this, 2));
    }
}
