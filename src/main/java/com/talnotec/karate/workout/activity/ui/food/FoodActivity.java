/*
 * Shows one day of food logging, with the day held as a count of days since the epoch in
 * selectedDate. onCreate wires views, adapters and the day arrows, then calls showDay. showDay
 * resets every view to empty values, rebuilds four blank meal slots and subscribes to three
 * DailyStatsViewModel LiveData for that day. FoodActivityObserver modes 0 and 1 fill in the day's
 * records, and showCalories draws the calorie history bar chart. Switching days first detaches the
 * previous day's observers, so only the shown day writes into the views.
 */
package com.talnotec.karate.workout.activity.ui.food;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.customui.StackedView;
import com.talnotec.karate.workout.model.DayMeal;
import com.talnotec.karate.workout.model.Meal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.food.ui.CalorieMarkerView;
import app.food.ui.DailyStatsViewModel;
import app.food.ui.DateAxisFormatter;
import app.food.ui.FoodActivityObserver;
import app.food.ui.MealAdapter;
import app.food.ui.NutritionAdapter;
import storage.AdHelper;

/**
 * The food diary of one day: calories against the goal, the macro split, the nutrients and the four
 * meal slots; the arrows switch the day, learn more shows the day's nutrients in detail.
 */
public class FoodActivity extends AppCompatActivity {
    public Binding binding;
    public AdHelper preferences;
    public DailyStatsViewModel viewModel;
    public MealAdapter mealAdapter;
    public NutritionAdapter nutritionAdapter;
    public MaterialAlertDialogBuilder dialogBuilder;
    public String[] mealNames;
    public float dayEnergy;
    // The shown day, as days since the epoch.
    public long selectedDate;
    /**
     * The shown day's three LiveData, kept so showDay can detach their observers before it
     * observes another day.
     */
    private LiveData dayLive;
    private LiveData mealsLive;
    private LiveData daysLive;

    /** The views the screen's observers fill. */
    public static final class Binding {
        public View progressCalories;
        public View txtCalories;
        public View txtCarbs;
        public View txtFat;
        public View txtProtein;
        public View macroBar;
        public TextView txtDay;
        public RecyclerView rcMeals;
        public RecyclerView rcNutrition;
        public View barChart;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.title_food);
        binding = new Binding();
        binding.progressCalories = (ProgressBar) findViewById(R.id.progress_food_horizontal);
        binding.txtCalories = (TextView) findViewById(R.id.txt_food_progress);
        binding.txtCarbs = (TextView) findViewById(R.id.txt_carb);
        binding.txtFat = (TextView) findViewById(R.id.txt_fat);
        binding.txtProtein = (TextView) findViewById(R.id.txt_protein);
        binding.macroBar = (StackedView) findViewById(R.id.bar_chart_actual);
        binding.txtDay = findViewById(R.id.txt_day);
        binding.rcMeals = findViewById(R.id.rc_recipes);
        binding.rcNutrition = findViewById(R.id.rc_nutrition);
        binding.barChart = (BarChart) findViewById(R.id.bar_chart_food);
        preferences = AdHelper.getInstance(this);
        viewModel = new ViewModelProvider(this).get(DailyStatsViewModel.class);
        mealNames = getResources().getStringArray(R.array.meal_names);
        ((ProgressBar) binding.progressCalories).setMax(preferences.getCalorieGoal());

        mealAdapter = new MealAdapter();
        mealAdapter.activity = this;
        mealAdapter.titles = mealNames;
        mealAdapter.labels = getResources().getStringArray(R.array.meal_times);
        // The four images follow slot indexes 0 to 3, in the same order as the meal names and
        // times.
        mealAdapter.images = new int[]{R.drawable.meal_breakfast, R.drawable.meal_lunch, R.drawable.meal_snack, R.drawable.meal_dinner};
        binding.rcMeals.setLayoutManager(new LinearLayoutManager(this));
        binding.rcMeals.setAdapter(mealAdapter);
        nutritionAdapter = new NutritionAdapter(getResources().getStringArray(R.array.nutrient_names));
        binding.rcNutrition.setLayoutManager(new LinearLayoutManager(this));
        binding.rcNutrition.setAdapter(nutritionAdapter);

        // Defaults to today as whole days since the epoch. toDays truncates, so the day changes at
        // UTC midnight.
        selectedDate = getIntent().getLongExtra("DATE", TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis()));
        // The arrows call showDay with the neighbouring day and have no lower or upper limit.
        findViewById(R.id.img_prev_day).setOnClickListener(v -> showDay(selectedDate - 1));
        findViewById(R.id.img_next_day).setOnClickListener(v -> showDay(selectedDate + 1));
        findViewById(R.id.txt_learn_more).setOnClickListener(this::onClick);
        ((BarChart) binding.barChart).setMarker(new CalorieMarkerView(this));
        ((BarChart) binding.barChart).getXAxis().setValueFormatter(new DateAxisFormatter(1));
        showDay(selectedDate);
    }

    /**
     * Shows day (days since the epoch): empty slots and zero totals until its records arrive.
     */
    public void showDay(long day) {
        selectedDate = day;
        // All three LiveData are assigned together, so checking dayLive covers the other two.
        // Without this removal, the old day's observers would keep writing into the views.
        if (dayLive != null) {
            dayLive.removeObservers(this);
            mealsLive.removeObservers(this);
            daysLive.removeObservers(this);
        }
        SimpleDateFormat format = new SimpleDateFormat("EEE, d MMM yyyy", Locale.getDefault());
        // UTC matches the day count, so day × 86,400,000 ms formats to that day in any time zone.
        // In the local zone, a device west of UTC would show the date before.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        binding.txtDay.setText(format.format(TimeUnit.DAYS.toMillis(day)));
        ((ProgressBar) binding.progressCalories).setProgress(0);
        ((TextView) binding.txtCalories).setText(String.format("0/%d Cal", preferences.getCalorieGoal()));
        ((TextView) binding.txtCarbs).setText(String.format("%s %.1f g", getString(R.string.carbs), 0f));
        ((TextView) binding.txtFat).setText(String.format("%s %.1f g", getString(R.string.fat), 0f));
        ((TextView) binding.txtProtein).setText(String.format("%s %.1f g", getString(R.string.protein), 0f));
        // Resets all nine nutrient rows, indexes 0 to 8.
        for (int i = 0; i < 9; i++) {
            nutritionAdapter.setNutrientValue(0f, i);
        }
        ArrayList<Meal> items = mealAdapter.items;
        // The adapter's own list is reused: it is cleared and refilled with four empty slots.
        items.clear();
        for (int rep = 0; rep < 4; rep++) {
            // rep is the slot index 0..3 and also picks that slot's label.
            items.add(new Meal(day, rep, new ArrayList(), mealAdapter.labels[rep]));
        }
        mealAdapter.refresh();
        // Each day gets fresh LiveData, which are stored so the next day switch can detach them.
        dayLive = viewModel.loadDay(day);
        dayLive.observe(this, new FoodActivityObserver(this, 0));
        mealsLive = viewModel.loadDayEntry(day);
        mealsLive.observe(this, new FoodActivityObserver(this, 1));
        daysLive = viewModel.loadDays();
        // The lambda captures day, so the chart's axis is based on the day that was shown when it
        // was made.
        daysLive.observe(this, value -> showCalories(value, day));
    }

    /**
     * The calorie chart (mode 0 of app.food.ui.HistoryObserver): one bar per logged day, the axis
     * ending the day after date.
     */
    public void showCalories(Object value, long date) {
        // value is either null or a list of DayMeal rows.
        List logs = (List) value;
    FoodActivity activity = this;
    ArrayList arrayList = new ArrayList();
    // With no logs a single zero bar at the observed date keeps the chart from
    // being empty.
    if (logs != null && logs.size() > 0) {
        for (DayMeal meal : (List<DayMeal>) logs) {
            // One bar per log: the x value is the log's date and the bar height is that day's
            // energy.
            arrayList.add(new BarEntry(meal.getDate(), meal.getDay_energy()));
        }
    } else {
        arrayList.add(new BarEntry(date, 0.0F));
    }
    BarDataSet set = new BarDataSet(arrayList, "Day Calories");
    set.setValues(arrayList);
    set.setValueTextColor(activity.getResources().getColor(R.color.colorAccent));
    set.setColor(activity.getResources().getColor(R.color.dot_color));
    List dataSets = new ArrayList();
    dataSets.add(set);
    BarData data = new BarData(dataSets);
    data.setValueTextSize(10.0F);
    // With x values one day apart, a width of 0.9 leaves a 0.1 gap between bars.
    data.setBarWidth(0.9F);
    XAxis xAxis = ((BarChart) activity.binding.barChart).getXAxis();
    // The axis ends one day after the observed date
    float axisMaximum = date + 1L;
    // For date 100 the maximum is 101, so the bar at 100, which reaches 0.45 on each side, fits
    // fully inside the axis.
    xAxis.setAxisMaximum(axisMaximum);
    ((BarChart) activity.binding.barChart).setData(data);
    ((BarChart) activity.binding.barChart).setVisibleXRangeMaximum(10.0F);
    BarChart chart = (BarChart) activity.binding.barChart;
    // Scrolls to the largest x, so the newest days are in view.
    chart.moveViewToX(chart.getXChartMax());
    return;
    }

    public void onClick(View v) {
        openLearnMore(this);
    }

    /**
     * Logs an analytics event, then opens LearnMoreActivity with the shown day under "DATE", the
     * same key this activity reads.
     */
    private static void openLearnMore(Object target) {
        FoodActivity food = (FoodActivity) target;
        food.getClass();
        Bundle bundle3 = new Bundle();
        FirebaseAnalytics analytics3 = FirebaseAnalytics.getInstance(food);
        analytics3.logEvent("click_learn_more_scr_food", bundle3);
        Intent intent2 = new Intent(food, LearnMoreActivity.class);
        intent2.putExtra("DATE", food.selectedDate);
        food.startActivity(intent2);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow closes the screen.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
