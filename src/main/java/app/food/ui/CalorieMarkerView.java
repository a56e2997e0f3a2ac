/*
 * Chart marker popup for the food screen that shows the day and the calories eaten for a
 * highlighted point. On each refresh it rebuilds the label from the entry, then measures and lays
 * itself out at its natural size. This lets the offset center the popup above the point.
 */
package app.food.ui;

import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.food.FoodActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class CalorieMarkerView extends MarkerView {
    public final DecimalFormat calorieFormat;
    public final TextView calorieLabel;
    public final SimpleDateFormat dateFormat;

    public CalorieMarkerView(FoodActivity context) {
        super(context, R.layout.food_marker);
        // The date is formatted in UTC to match the day-number conversion below, so each day
        // number shows its own calendar date whatever the device's time zone.
        this.dateFormat = new SimpleDateFormat("dd/MMM", Locale.getDefault());
        this.dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.calorieLabel = (TextView) findViewById(2131362849);
        // The pattern has no decimal part, so calories print as whole numbers; for example, 512.6
        // shows as 513.
        this.calorieFormat = new DecimalFormat("####");
    }

    @Override
    public final void refreshContent(Entry entry, Highlight highlight) {
        // The entry's x value holds the day number since the epoch.
        long timeStamp = TimeUnit.DAYS.toMillis((long) entry.getX());
        Date date = new Date(timeStamp);
        String labelText = this.dateFormat.format(date) + " eaten " + this.calorieFormat.format(entry.getY()) + " calories";

        this.calorieLabel.setText(labelText);

        // Unspecified measure specs let the text decide the size, which is needed because the
        // label length changes with every entry.
        this.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        this.layout(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
    }

    @Override
    public MPPointF getOffset() {
        // Negative half the width and the full height place the popup centered just above the
        // point; for example, a 200 by 80 view gives an offset of (-100, -80).
        return new MPPointF(-(getWidth() / 2), (-getHeight()));
    }
}
