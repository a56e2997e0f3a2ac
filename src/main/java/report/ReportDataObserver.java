/*
 * Fills the report screen from LiveData lists, with kind picking the view: kind 0 plots weights as
 * a line chart and sets min, max and average labels; kind 1 shows workout count, total calories
 * and total duration; any other kind draws summed calories per date as a bar chart. Both charts
 * are scrolled to their largest x value so the latest data is in view.
 */
package report;

import android.graphics.Color;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.report.ReportActivity;
import com.talnotec.karate.workout.model.HistoryItem;
import com.talnotec.karate.workout.model.UserObject;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public final class ReportDataObserver implements Observer<Object> {

    public final int kind;
    public final ReportActivity activity;

    public ReportDataObserver(ReportActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public final void onChanged(Object o) {
        ReportActivity activity = this.activity;
        int kind = this.kind;

        List<UserObject> userData;
        if (kind == 0) {
            userData = (List<UserObject>) o;
            // Starting min at 1000 and max at 0 lets the first weight replace both; an empty list
            // leaves the labels showing 1000.0 and 0.0.
            float minWeight = 1000;
            float maxWeight = 0;
            List<Entry> chartData = new ArrayList<>();
            for (UserObject user : userData) {
                // Weight follows the unit preference, the metric weight when metric and pounds
                // otherwise, with the date as x.
                float userWeight = activity.preferences.isMetric() ? user.getWeight() : user.getLbs();
                if (userWeight > maxWeight) {
                    maxWeight = userWeight;
                }
                if (userWeight < minWeight) {
                    minWeight = userWeight;
                }

                float day = user.getDate();
                chartData.add(new Entry(day, userWeight));
            }

            // An empty list gets one placeholder point at today's day count since the epoch with y
            // 65, so the chart has data; the min and max labels are not affected.
            if (chartData.size() == 0) {
                long currentDay = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
                chartData.add(new Entry(currentDay, 65));
            }

            // The data set label comes from the weight unit string resource and shows in the chart
            // legend.
            String title = activity.getString(R.string.weight_unit);
            LineDataSet set1;
            set1 = new LineDataSet(chartData, title);

            set1.setDrawVerticalHighlightIndicator(true);
            set1.setDrawHorizontalHighlightIndicator(true);

            set1.setHighlightLineWidth(0.5f);
            set1.setHighlightLineWidth(Utils.convertDpToPixel(0.5f));

            Color.rgb(140, 234, 255);
            set1.setLineWidth(2.5f);
            set1.setMode(LineDataSet.Mode.LINEAR);

            set1.setCircleColors(null);
            set1.setCircleHoleColor(-1);
            set1.setCircleRadius(8f);
            set1.setCircleHoleRadius(4f);
            set1.setCubicIntensity(0.2f);
            set1.setDrawCircles(true);
            set1.setDrawCircleHole(true);
            ArrayList<Integer> colors1 = new ArrayList<>();

            set1.setCircleColors(colors1);
            colors1.clear();
            colors1.add(Color.rgb(140, 234, 255));
            // The weight line is tied to the right-hand y axis.
            set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
            set1.setColor(activity.getResources().getColor(R.color.WorkoutDark));
            set1.setValueTextColor(activity.getResources().getColor(R.color.WorkoutMain));
            set1.setLineWidth(Utils.convertDpToPixel(2f));
            set1.setDrawCircles(true);

            set1.setDrawValues(true);
            set1.setHighLightColor(activity.getResources().getColor(R.color.white_87));
            set1.setDrawCircleHole(true);


            LineDataSet[] dataSets = new LineDataSet[1];
            dataSets[0] = set1;

            LineData data;
            data = new LineData();
            // reset the value bounds before the data sets are attached
            data.clearValues();
            ArrayList dataSetList = new ArrayList<>();
            dataSetList.add(dataSets[0]);
            // Adding straight to the data set list bypasses LineData's own bookkeeping, so
            // notifyDataChanged below recomputes the value bounds from the attached set.
            data.getDataSets().addAll(dataSetList);

            data.notifyDataChanged();
            int mainColor = activity.getResources().getColor(R.color.WorkoutMain);
            for (LineDataSet dataSet : (ArrayList<LineDataSet>) dataSetList) {
                dataSet.setValueTextColor(mainColor);
            }

            data.setValueTextSize(9f);

            ((LineChart) activity.binding.weightChart).setData(data);
            ((LineChart) activity.binding.weightChart).setVisibleXRangeMaximum(20);


            // At most 20 x units are visible, and moving to the largest x puts the most recent
            // entries at the right edge.
            LineChart mChart = (LineChart) activity.binding.weightChart;
            mChart.moveViewToX(mChart.getXChartMax());

            ((TextView) activity.binding.minWeightText).setText(activity.getString(R.string.min_weight) + (String.format(" %.1f", minWeight)) + " " + activity.preferences.getWeightUnit());
            ((TextView) activity.binding.maxWeightText).setText(activity.getString(R.string.max_weight) + (String.format(" %.1f", maxWeight)) + " " + activity.preferences.getWeightUnit());
            ((TextView) activity.binding.weightText).setText(activity.getString(R.string.average_weight) + (String.format(" %.1f", activity.preferences.getWeightValue())) + " " + activity.preferences.getWeightUnit());
        } else if (kind == 1) {
            List<HistoryItem> historyData = (List<HistoryItem>) o;
            ((TextView) activity.binding.workoutCountText).setText(historyData.size() + "");
            int totalCalories = 0;
            int totalDuration = 0;

            for (HistoryItem his : historyData) {
                totalCalories += his.getCalories();
                totalDuration += his.getRealDuration();
            }

            // Total duration is in seconds and is split into hours, minutes and seconds: 3725
            // becomes 1, 2 and 5, shown as 01:02:05; hours above 99 just widen the first field.
            int hours = totalDuration / 3600;
            int minutes = totalDuration % 3600 / 60;
            int seconds = totalDuration % 60;

            ((TextView) activity.binding.caloriesText).setText(totalCalories + "");
            ((TextView) activity.binding.durationText).setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));
        } else {
            List<HistoryItem> historyData = (List<HistoryItem>) o;

            List<BarEntry> yVals1 = new ArrayList<BarEntry>();

            // map groups items by date while caloriesPerMap keeps a running sum per date, both
            // seeded on the first item seen for that date; items (d, 200), (d, 150) and (d+1, 300)
            // yield sums 350 and 300.
            Map<Long, List<HistoryItem>> map = new TreeMap<>();
            Map<Long, Integer> caloriesPerMap = new HashMap<>();

            for (HistoryItem entity : historyData) {
                long date = entity.getDate();
                if (!map.containsKey(date)) {
                    map.put(date, new ArrayList<>());
                    caloriesPerMap.put(date, 0);
                }
                map.get(date).add(entity);
                caloriesPerMap.put(date, caloriesPerMap.get(date) + entity.getCalories());
            }

            // TreeMap keeps its keys sorted, so the bars are added in ascending date order.
            for (List<HistoryItem> list : new ArrayList<>(map.values())) {
                if (list.size() > 0) {
                    // Each group's date is read from its first item, which shares the key, to look
                    // up that date's summed calories as the bar height.
                    long date = list.get(0).getDate();
                    float value = caloriesPerMap.get(date);
                    yVals1.add(new BarEntry(date, value));
                }
            }

            BarDataSet set1;
            // The bar legend label is a fixed English string, not a resource.
            set1 = new BarDataSet(yVals1, "Calories Burned");
            int mainColor3 = activity.getResources().getColor(R.color.lightBlue);
            set1.setColor(mainColor3);
            set1.setDrawIcons(false);
            set1.setValueTextColor(activity.getResources().getColor(R.color.WorkoutMain));

            ArrayList<BarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // A bar width of 0.9 x units leaves a gap between bars one unit apart, and at most 10
            // are visible before scrolling.
            data.setBarWidth(0.9f);

            ((BarChart) activity.binding.caloriesChart).setData(data);
            ((BarChart) activity.binding.caloriesChart).setVisibleXRangeMaximum(10);
            // Scrolling to the largest x brings the newest date into view.
            BarChart mChart = (BarChart) activity.binding.caloriesChart;
            mChart.moveViewToX(mChart.getXChartMax());
        }
    }
}
