/*
 * Builds the report from two LiveData sources. The weight list from the body metrics repository
 * drives observer kind 0, and the whole workout history drives kinds 1 and 2. The weight LiveData
 * is kept in a field, so notifyChanged can redraw from the last list without a new query. A native
 * ad is loaded only when both ad checks pass; otherwise ReportActions kind 0 resets the ad area.
 * Back goes through ReportActions kind 1 instead of the default back handling.
 */
package com.talnotec.karate.workout.activity.ui.report;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import java.util.List;

import ads.AdManager2;
import app.databinding.ActivityReportBinding;
import app.exercise.video.ChangeListener;
import app.food.ui.DateAxisFormatter;
import com.talnotec.karate.workout.model.UserObject;
import history.HistoryRepository;
import metrics.BodyMetricsViewModel;
import report.CalorieMarkerView;
import report.ReportActions;
import report.ReportDataObserver;
import report.ValueFormatter;
import storage.AdHelper;

/**
 * The progress report: the recorded weights as a line chart with the lowest, highest and recent
 * weight, the totals of the finished workouts and their calories per day as a bar chart, and the
 * BMI calculator (the BMI_FRAGMENT) whose weight dialog records new weights.
 */
public class ReportActivity extends AppCompatActivity implements ChangeListener {
    public ActivityReportBinding binding;
    public AdHelper preferences;
    public BodyMetricsViewModel viewModel;
    public LiveData<List<UserObject>> weights;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReportBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        preferences = AdHelper.getInstance(this);
        viewModel = new ViewModelProvider(this).get(BodyMetricsViewModel.class);

        // Both charts count x in days since the epoch.
        ((LineChart) binding.weightChart).getXAxis().setValueFormatter(new ValueFormatter());
        // One formatter instance serves both the bar chart's axis and its marker, so a tapped
        // bar's label reads the same day as the axis under it.
        DateAxisFormatter dayFormatter = new DateAxisFormatter(1);
        ((BarChart) binding.caloriesChart).getXAxis().setValueFormatter(dayFormatter);
        ((BarChart) binding.caloriesChart).setMarker(new CalorieMarkerView(this, dayFormatter));

        weights = viewModel.repository.getUsers();
        weights.observe(this, new ReportDataObserver(this, 0));
        // A range from 0 to Long.MAX_VALUE asks for every history entry.
        LiveData<Object> history = new HistoryRepository(getApplication()).getHistory(0, Long.MAX_VALUE);
        history.observe(this, new ReportDataObserver(this, 1));
        // Each observe call registers its own observer, so kinds 1 and 2 both receive every
        // history update.
        history.observe(this, new ReportDataObserver(this, 2));

        if (preferences.canShowAd() && preferences.canShowNative()) {
            AdManager2.loadNativeAd(this, "ca-app-pub-0000000000000000/0000000040", "ca-app-pub-0000000000000000/0000000041", "ca-app-pub-0000000000000000/0000000042", new ReportActions(this, 0));
        } else {
            new ReportActions(this, 0).reset();
        }
    }

    /**
     * A weight, unit or gender changed in the BMI part: the weight chart and its labels are drawn
     * again in the units now chosen.
     */
    @Override
    public void notifyChanged() {
        // Before the first weight list arrives the value is null, and there is nothing to redraw.
        if (weights.getValue() != null) {
            new ReportDataObserver(this, 0).onChanged(weights.getValue());
        }
    }

    /**
     * No interstitial is loaded for the report, so leaving goes straight to the end of the ad
     * flow, which closes the screen.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so closing the screen is left to the release path.
        new ReportActions(this, 1).release();
    }
}
