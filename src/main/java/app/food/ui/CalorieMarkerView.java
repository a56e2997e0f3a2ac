package app.food.ui;

import android.view.View;
import android.widget.TextView;

import com.talnotec.karate.workout.activity.ui.food.FoodActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Chart marker showing a point's date and eaten calories above the touch point.
 */
public final class CalorieMarkerView extends f3.g {
    public final DecimalFormat calorieFormat;
    public final TextView calorieLabel;
    public final SimpleDateFormat dateFormat;

    public CalorieMarkerView(FoodActivity context) {
        super(context);
        this.dateFormat = new SimpleDateFormat("dd/MMM", Locale.getDefault());
        this.calorieLabel = (TextView) findViewById(2131362849);
        this.calorieFormat = new DecimalFormat("####");
    }

    @Override
    public final void a(g3.g entry, i3.c_2 highlight) {
        // The entry's x value holds the day number since the epoch.
        long timeStamp = TimeUnit.DAYS.toMillis((long) entry.c);
        Date date = new Date(timeStamp);
        String labelText = A1.b_2.h(this.dateFormat.format(date), " eaten ", this.calorieFormat.format(entry.a()), " calories");

        this.calorieLabel.setText(labelText);

        // The marker is measured and laid out by hand on every update because the text width
        // changes.
        this.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        this.layout(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
    }

    @Override
    public o3.d_2 getOffset() {
        // Centres the marker horizontally and places it fully above the point.
        return new o3.d_2(-(getWidth() / 2), (-getHeight()));
    }
}
