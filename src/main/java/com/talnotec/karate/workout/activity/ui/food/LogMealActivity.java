/*
 * Edits a list of foods held in LogMealViewModel.foods, in one of two modes chosen in onCreate
 * from the extras: logging a Meal slot or editing a MealFavorite. The list is filled from the
 * extra only on a fresh start, so a recreated activity keeps the view model's current list, and a
 * FoodScreenObserver receives every new value. The picker and food-detail results both copy the
 * list, change the copy, set it back and mark the meal edited. Saving as a favourite runs the
 * insert on the io scheduler and reports back on the main thread.
 */
package com.talnotec.karate.workout.activity.ui.food;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.model.Meal;
import com.talnotec.karate.workout.model.MealFavorite;
import com.talnotec.karate.workout.platform.model.Food;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ads.DaoCallable;
import app.callbacks.ActivityConsumer;
import app.database.DatabaseScope;
import app.food.ui.FoodMenuClickListener;
import app.food.ui.FoodScreenObserver;
import app.food.ui.LogMealClickListener;
import app.food.ui.LogMealViewModel;
import app.list.adapter.FoodEntryAdapter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Logs one meal slot of a day (extra MEAL, the Meal as JSON), or edits a saved meal (extra
 * EDIT_MEAL, the MealFavorite as JSON): its foods with their portions, the time, the totals; foods
 * are added from the food picker (FoodSearchActivity).
 */
public class LogMealActivity extends AppCompatActivity {
    public static int initMarker;
    // 0 logs a meal of the day, 1 edits a saved meal.
    public static int mode;
    /**
     * Request code for the food picker; results with code 1111 come from a food detail screen and
     * act on editPosition.
     */
    public static final int REQUEST_PICK_FOODS = 1333;

    public Binding binding;
    public LogMealViewModel viewModel;
    public FoodEntryAdapter foodAdapter;
    public Meal meal;
    public MealFavorite mealFavorite;
    // The meal's energy (its foods' calories), which a favourite saved from it carries.
    public float mealEnergy;
    public String[] mealNames;
    /**
     * Set to true whenever a returned result changes the list.
     */
    public boolean edited;
    public boolean isChanged;
    /**
     * The index of the row whose detail screen was opened; a 1111 result replaces or removes that
     * index, so it must be set before that screen starts and must still be in range.
     */
    public int editPosition;
    public float totalCalories;
    public float totalFat;
    public float totalProtein;
    public float totalCarb;

    /** The views the screen's listeners and observers fill. */
    public static final class Binding {
        public View timeView;
        public View textEnergy;
        public View textMacros;
        public TextView textMealName;
        public RecyclerView foodList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_meal);
        binding = new Binding();
        binding.timeView = findViewById(R.id.txt_time);
        binding.textEnergy = findViewById(R.id.txt_energy);
        binding.textMacros = findViewById(R.id.txt_macros);
        binding.textMealName = findViewById(R.id.txt_meal_name);
        binding.foodList = findViewById(R.id.rc_foods);
        viewModel = new ViewModelProvider(this).get(LogMealViewModel.class);
        mealNames = getResources().getStringArray(R.array.meal_names);
        Gson gson = new Gson();
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getString("EDIT_MEAL") != null) {
            mode = 1;
            mealFavorite = gson.fromJson(extras.getString("EDIT_MEAL"), MealFavorite.class);
            // Edit mode receives no Meal, so a placeholder is built for today with slot 0, no
            // foods and time 08:00; the shared code below can then read meal.getTime.
            meal = new Meal(TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis()), 0, new ArrayList(), "08:00");
            binding.textMealName.setText(mealFavorite.name);
            // Only on first creation: after recreation the view model already holds the user's
            // unsaved changes, and resetting it would discard them.
            if (savedInstanceState == null) {
                // A new ArrayList, so adding or removing rows does not change mealFavorite.foods
                // itself.
                viewModel.foods.setValue(new ArrayList<>(mealFavorite.foods));
            }
        } else {
            mode = 0;
            meal = gson.fromJson(extras.getString("MEAL"), Meal.class);
            // getRep indexes mealNames, so it must lie within the meal_names array.
            binding.textMealName.setText(mealNames[meal.getRep()]);
            if (savedInstanceState == null) {
                viewModel.foods.setValue(new ArrayList<>(meal.getFoodList()));
            }
        }
        ((TextView) binding.timeView).setText(meal.getTime());

        foodAdapter = new FoodEntryAdapter(this);
        binding.foodList.setLayoutManager(new LinearLayoutManager(this));
        binding.foodList.setAdapter(foodAdapter);
        viewModel.foods.observe(this, new FoodScreenObserver(this, 4));

        binding.timeView.setOnClickListener(new LogMealClickListener(this, 2));
        findViewById(R.id.btn_close).setOnClickListener(new LogMealClickListener(this, 3));
        findViewById(R.id.btn_save_favorite).setOnClickListener(new LogMealClickListener(this, 1));
        // Saving as a favourite is offered only when logging a day's meal, not while editing a
        // favourite.
        findViewById(R.id.btn_save_favorite).setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        // Done gets listener kind 0 in log mode and kind 4 in edit mode, so the two modes finish
        // through different handlers.
        findViewById(R.id.btn_done).setOnClickListener(new LogMealClickListener(this, mode == 0 ? 0 : 4));
        findViewById(R.id.btn_add_food).setOnClickListener(v -> {
            Intent intent = new Intent(this, FoodSearchActivity.class);
            startActivityForResult(intent, REQUEST_PICK_FOODS);
        });
    }

    /** Asks before taking food out of the meal. */
    public void removeFood(Food food) {
        // Only the positive button's listener removes the food; cancel closes the dialog and
        // leaves the list unchanged.
        new MaterialAlertDialogBuilder(this)
                .setTitle(food.getName())
                .setMessage(R.string.food_remove_question)
                .setPositiveButton(R.string.food_remove, new FoodMenuClickListener(this, food, 1))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Saves the meal's foods as a favourite under the name typed in the dialog (data, the name
     * field; extra, the dialog); an empty name leaves the dialog open with an error.
     */
    public static void saveFavoriteName(Object owner, Object data, Object extra) {
        LogMealActivity activity = (LogMealActivity) owner;
        EditText editText = (EditText) data;
        // An empty name sets an error and returns, leaving the dialog open because its own
        // dismissing handler was replaced.
        if (editText.getText().toString().isEmpty()) {
            editText.setError(activity.getString(2132017611));
            return;
        }
        String name = editText.getText().toString();
        StringBuilder keywordBuilder = new StringBuilder();
        // The favourite stores this live list itself, not a copy.
        List<Food> list = activity.viewModel.foods.getValue();
        // Null entries are skipped; every kept name gets a trailing ", ", so "Rice, Egg, "
        // is the keyword text for two foods.
        for (Food item : list) {
            if (item != null) {
                keywordBuilder.append(item.getName() + ", ");
            }
        }

        LogMealViewModel viewModel = activity.viewModel;
        // Energy is taken from mealEnergy rather than summed from the list here, so it must
        // already match these foods.
        MealFavorite newMealFav = new MealFavorite(name, keywordBuilder.toString(), activity.mealEnergy, list);
        DatabaseScope dao = viewModel.database;
        // getClass is called only to throw a NullPointerException at once if the view model has no
        // database.
        dao.getClass();
        DaoCallable callable = new DaoCallable(8, dao, newMealFav);
        Single fromCallable = Single.fromCallable(callable);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Single observeOn = fromCallable.observeOn(mainThread);
        Scheduler io = Schedulers.io();
        // The dialog is passed so the success handler can close it; the failure handler
        // receives the text field instead.
        ActivityConsumer onSaved = new ActivityConsumer(4, activity, (AlertDialog) extra);
        ActivityConsumer onFailed = new ActivityConsumer(5, activity, editText);
        // Runs the insert on the io scheduler; the result is delivered on the main thread.
        observeOn.subscribeOn(io).subscribe(onSaved, onFailed);
    }

    /**
     * Foods picked in the food picker are added to the meal; a food returned from its detail screen
     * (OPTION 1 saved, 4 deleted) replaces or leaves the row it was opened from.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Gson gson = new Gson();
        // A copy is made so the LiveData receives a new list instance; foods must already hold a
        // list, or the copy throws.
        List<Food> foods = new ArrayList<>(viewModel.foods.getValue());
        if (requestCode == REQUEST_PICK_FOODS) {
            // Picked foods are appended after the existing ones, duplicates included: two foods
            // plus three picked gives five rows.
            List<Food> picked = gson.fromJson(data.getStringExtra("FOODS"), new TypeToken<List<Food>>() {}.getType());
            foods.addAll(picked);
        } else if (requestCode == 1111) {
            int option = data.getIntExtra("OPTION", 0);
            if (option == 1) {
                // Option 1 puts the returned food at editPosition; options other than 1 and 4
                // leave the list as it was but still mark it edited.
                foods.set(editPosition, gson.fromJson(data.getStringExtra("FOOD_ITEM"), Food.class));
            } else if (option == 4) {
                foods.remove(editPosition);
            }
        } else {
            // Any other request code returns before edited is set.
            return;
        }
        edited = true;
        viewModel.foods.setValue(foods);
    }
}
