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

import g3.e_2;
import g3.f_2;
import g3.g;
import g3.h_2;
import g3.i_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
            // The min starts at 1000 and the max at 0 so the first entry replaces both; with no
            // entries the labels show 1000.0 and 0.0.
            float minWeight = 1000;
            float maxWeight = 0;
            List<g> chartData = new ArrayList<>();
            for (UserObject user : userData) {
                // Each point is read in the unit chosen in preferences, so the min and max labels
                // match the unit suffix printed after them.
                float userWeight = activity.preferences.isKilogram() ? user.getWeight() : user.getLbs();
                if (userWeight > maxWeight) {
                    maxWeight = userWeight;
                }
                if (userWeight < minWeight) {
                    minWeight = userWeight;
                }

                float day = user.getDate();
                chartData.add(new g(day, userWeight));
            }

            // An empty history would leave the chart with no points, so one placeholder point at
            // 65 is added for today, counted in days since the epoch.
            if (chartData.size() == 0) {
                long currentDay = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
                chartData.add(new g(currentDay, 65));
            }

            String title = activity.getString(R.string.weight_unit);
            i_2 set1;
            set1 = new i_2(title, chartData);

            set1.u = true;
            set1.v = true;

            set1.w = 0.5f;
            // The value set on the previous line is overwritten at once by the converted one.
            set1.w = o3.g.c(0.5f);

            Color.rgb(140, 234, 255);
            set1.x = 2.5f;
            set1.y = 1;

            set1.z = null;
            set1.A = -1;
            set1.B = 8f;
            set1.C = 4f;
            set1.D = 0.2f;
            set1.E = true;
            set1.F = true;
            ArrayList<Integer> colors1 = new ArrayList<>();

            // The colour list is attached before it is filled, so the set sees the colour added
            // below.
            set1.z = colors1;
            colors1.clear();
            colors1.add(Color.rgb(140, 234, 255));
            set1.d = 2;
            set1.i(activity.getResources().getColor(R.color.WorkoutDark));
            set1.j(activity.getResources().getColor(R.color.WorkoutMain));
            set1.x = o3.g.c(2f);
            set1.E = true;

            set1.j = true;
            set1.t = activity.getResources().getColor(R.color.white_87);
            set1.F = true;


            i_2[] dataSets = new i_2[1];
            dataSets[0] = set1;

            f_2 data;
            data = new h_2();
            // reset the value bounds before the data sets are attached
            data.a = -Float.MAX_VALUE;
            data.b = Float.MAX_VALUE;
            data.c = -Float.MAX_VALUE;
            data.d = Float.MAX_VALUE;
            data.e = -Float.MAX_VALUE;
            data.f = Float.MAX_VALUE;
            data.g_2 = -Float.MAX_VALUE;
            data.h = Float.MAX_VALUE;
            ArrayList dataSetList = new ArrayList<>();
            dataSetList.add(dataSets[0]);
            data.i = dataSetList;

            // The bounds are computed only after the set list is assigned; calling this earlier
            // would leave them inverted.
            data.a();
            int mainColor = activity.getResources().getColor(R.color.WorkoutMain);
            for (e_2 dataSet : (ArrayList<e_2>) dataSetList) {
                dataSet.j(mainColor);
            }

            data.h(9f);

            ((LineChart) activity.binding.weightChart).setData(data);
            ((LineChart) activity.binding.weightChart).setVisibleXRangeMaximum(20);


            LineChart mChart = (LineChart) activity.binding.weightChart;
            // Scrolls to the last x value so the newest entries are in view; the visible range is
            // capped at 20 beforehand.
            mChart.i(mChart.getXChartMax());

            ((TextView) activity.binding.minWeightText).setText(activity.getString(R.string.min_weight) + (String.format(" %.1f", minWeight)) + " " + activity.preferences.getWeightUnit());
            ((TextView) activity.binding.maxWeightText).setText(activity.getString(R.string.max_weight) + (String.format(" %.1f", maxWeight)) + " " + activity.preferences.getWeightUnit());
            ((TextView) activity.binding.weightText).setText(activity.getString(R.string.average_weight) + (String.format(" %.1f", activity.preferences.getWeight())) + " " + activity.preferences.getWeightUnit());
        } else if (kind == 1) {
            List<HistoryItem> historyData = (List<HistoryItem>) o;
            ((TextView) activity.binding.workoutCountText).setText(historyData.size() + "");
            int totalCalories = 0;
            int totalDuration = 0;

            for (HistoryItem his : historyData) {
                totalCalories += his.getCalories();
                totalDuration += his.getRealDuration();
            }

            // The total is in seconds, e.g. 3725 shows as 01:02:05.
            int hours = totalDuration / 3600;
            int minutes = totalDuration % 3600 / 60;
            int seconds = totalDuration % 60;

            ((TextView) activity.binding.caloriesText).setText(totalCalories + "");
            ((TextView) activity.binding.durationText).setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));
        } else {
            List<HistoryItem> historyData = (List<HistoryItem>) o;

            List<g3.c_2> yVals1 = new ArrayList<g3.c_2>();

            Map<Long, List<HistoryItem>> map = new HashMap<>();
            Map<Long, Integer> caloriesPerMap = new HashMap<>();

            // Entries sharing the same date are grouped and their calories summed, giving one bar
            // per date.
            for (HistoryItem entity : historyData) {
                long date = entity.getDate();
                if (!map.containsKey(date)) {
                    map.put(date, new ArrayList<>());
                    caloriesPerMap.put(date, 0);
                }
                map.get(date).add(entity);
                caloriesPerMap.put(date, caloriesPerMap.get(date) + entity.getCalories());
            }

            // HashMap order is unspecified, so the bars are added in no particular date order.
            for (List<HistoryItem> list : new ArrayList<>(map.values())) {
                // Every list in the map holds at least one entry, so this check never skips one.
                if (list.size() > 0) {
                    long date = list.get(0).getDate();
                    float value = caloriesPerMap.get(date);
                    yVals1.add(new g3.c_2(date, value));
                }
            }

            e_2 set1;
            set1 = new g3.b_2("Calories Burned", yVals1);
            int mainColor3 = activity.getResources().getColor(R.color.lightBlue);
            set1.i(mainColor3);
            set1.k = false;
            set1.j(activity.getResources().getColor(R.color.WorkoutMain));

            ArrayList<e_2> dataSets = new ArrayList<>();
            dataSets.add(set1);

            // Bars take 0.9 of each x slot, leaving a small gap between dates.
            g3.a_2 data = new g3.a_2(dataSets);
            data.h(10f);
            data.j = 0.9f;

            ((BarChart) activity.binding.caloriesChart).setData(data);
            ((BarChart) activity.binding.caloriesChart).setVisibleXRangeMaximum(10);
            BarChart mChart = (BarChart) activity.binding.caloriesChart;
            mChart.i(mChart.getXChartMax());
        }
    }
}
