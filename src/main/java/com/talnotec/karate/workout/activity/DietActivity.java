package com.talnotec.karate.workout.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.JsonSettingsTransform;
import app.workout.data.AppRepository;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.model.ExerciseSet;
import com.talnotec.karate.workout.model.NamedStringList;

import java.util.ArrayList;

import storage.AdHelper;

/**
 * The diet plan: its days, each with its meals, from the standard or vegetarian plan the shopping
 * list's choice (STANDARD_DIET) selects; the shopping-list button opens ShoppingListActivity.
 */
public class DietActivity extends AppCompatActivity {
    public RecyclerView mMealRc;
    public ImageView mBanner;
    public ProgressBar mProgressDiet;
    public TextView mProgressTxt;
    public AdView mAdBanner;

    public AppRepository repository;
    public DayAdapter dayAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet);
        ButterKnife.bind(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.title_diet);
        repository = new AppRepository(new Integer[]{R.string.diet_breakfast, R.string.diet_lunch, R.string.diet_snack, R.string.diet_dinner},
                this, AdHelper.getInstance(this), new JsonSettingsTransform());
        dayAdapter = new DayAdapter();
        mMealRc.setLayoutManager(new LinearLayoutManager(this));
        mMealRc.setAdapter(dayAdapter);
    }

    /**
     * The days are read again on every return, so a diet chosen on the shopping list shows at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        dayAdapter.days = repository.loadDietPlans();
        dayAdapter.notifyDataSetChanged();
    }

    public void onClick() {
        DietActivity diet = this;
        Bundle bundle = new Bundle();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(diet);
        analytics.logEvent("click_shopping_list_scr_diet", bundle);
        diet.startActivity(new Intent(diet, ShoppingListActivity.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One row per day: its label, then each meal's name with its recipes.
     */
    public static final class DayAdapter extends RecyclerView.Adapter<DayViewHolder> {
        public ArrayList<ExerciseSet> days = new ArrayList<>();

        @Override
        public int getItemCount() {
            return days.size();
        }

        @Override
        public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diet_day, parent, false);
            return new DayViewHolder(view);
        }

        @Override
        public void onBindViewHolder(DayViewHolder holder, int position) {
            ExerciseSet day = days.get(position);
            holder.dayText.setText(day.label);
            ArrayList<String> lines = new ArrayList<>();
            for (Object meal : day.exercises) {
                NamedStringList mealList = (NamedStringList) meal;
                lines.add(mealList.name + ": " + TextUtils.join(", ", mealList.items));
            }
            holder.mealsText.setText(TextUtils.join("\n", lines));
        }
    }

    public static final class DayViewHolder extends RecyclerView.ViewHolder {
        public final TextView dayText;
        public final TextView mealsText;

        public DayViewHolder(View view) {
            super(view);
            dayText = view.findViewById(R.id.txt_diet_day);
            mealsText = view.findViewById(R.id.txt_diet_meals);
        }
    }
}
