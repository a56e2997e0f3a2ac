/*
 * Renders a chart marker that labels the highlighted entry with its formatted x value and whole
 * calorie count, then positions itself centered above that entry.
 */
package report;

import app.food.ui.DateAxisFormatter;

import android.view.View;
import android.widget.TextView;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.report.ReportActivity;

import com.github.mikephil.charting.components.MarkerView;

import java.text.DecimalFormat;

public final class CalorieMarkerView extends MarkerView {

    public final TextView burnedText;
    public final DateAxisFormatter xFormatter;
    public final DecimalFormat calorieFormat;

    public CalorieMarkerView(ReportActivity context, DateAxisFormatter xAxisValueFormatter) {
        super(context, R.layout.report_marker);
        this.xFormatter = xAxisValueFormatter;
        this.burnedText = findViewById(R.id.burnedText);
        this.calorieFormat = new DecimalFormat("####");
    }

    /**
     * The "####" pattern drops fractions, so a y of 312.6 shows as 313; measuring unconstrained
     * and laying out at that size sets the width and height that getOffset reads.
     */
    @Override
    public final void refreshContent(com.github.mikephil.charting.data.Entry e, com.github.mikephil.charting.highlight.Highlight highlight) {
        float val = e.getX();
        String value = this.xFormatter.getFormattedValue(val) + " - burned: " + this.calorieFormat.format(e.getY()) + " calories";
        this.burnedText.setText(value);
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Shifts the marker left by half its width and up by its full height; a 120 by 40 marker gets
     * the offset (-60, -40).
     */
    @Override
    public com.github.mikephil.charting.utils.MPPointF getOffset() {
        return new com.github.mikephil.charting.utils.MPPointF((float) (-(getWidth() / 2)), (float) (-getHeight()));
    }
}
