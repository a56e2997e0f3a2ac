/*
 * Supplies the item count for the history list and binds history rows. Each HistoryItem's start
 * time, duration, name, calories, program image and passed state are written into a
 * HistoryItemHolder, and a tap hands the item to the optional HistoryClickListener. The count is
 * chosen from a state value read from StateUtils, so it is not always the list size. Any exception
 * raised while binding is sent to Firebase Analytics and swallowed rather than thrown.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.karate.workout.model.HistoryItem;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import app.state.StateUtils;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public final class HistoryAdapter {

    /**
     * May be null; the click handler then ignores taps.
     */
    public final HistoryClickListener listener;

    public final String title;

    public final Context context;

    public final List<HistoryItem> items;

    /**
     * Formats the day, abbreviated month, then 24-hour time in the device's default locale; one
     * instance serves every bind.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, HH:mm", Locale.getDefault());

    public HistoryAdapter(
            Context context, String screen, List<HistoryItem> items, HistoryClickListener listener
    ) {

        this.context = context;
        this.items = items;
        this.title = screen;
        this.listener = listener;
    }

    public int getItemCount() {
        // States 0, 2 and 3 report a fixed two rows. State 1 reports one row per item plus one, so
        // 4 items give 5. Any other value throws IllegalStateException.
        switch (StateUtils.ordinal(2)) {
            case 0:
                return 1 + 1;

            case 1:
                return items.size() + 1;

            case 2:
            case 3:
                return 1 + 1;
        }
        throw new IllegalStateException("Invalid state");
    }

    public void bindItem(RecyclerView.ViewHolder holder, int position) {

        HistoryItemHolder viewHolder = (HistoryItemHolder) holder;

        // This lookup runs before the try, so a position outside the list throws to the caller
        // instead of being logged.
        HistoryItem item = items.get(position);

        Context context = this.context;
        try {

            // A null entry skips all text and image work but still gets a click listener below,
            // which passes null to the listener.
            if (item != null) {

                viewHolder.dateText.setText(dateFormat.format(item.getStartTime()));

                int duration = item.getRealDuration();
                // The seconds are split into hours, minutes and seconds. For example, 3725 gives 1
                // h, 125 % 3600 / 60 = 2 min and 5 s, shown as 01:02:05; hours of 100 or more
                // print more than two digits.
                int hours = duration / 3600;
                int minutes = (duration % 3600) / 60;
                int seconds = duration % 60;

                viewHolder.nameText.setText(item.getName());
                viewHolder.timeText.setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));
                viewHolder.caloriesText.setText(String.format("%d kcal", item.getCalories()));

                // Glide applies the transforms in array order: corners are rounded with a radius
                // of 10 pixels, then the result is centre-cropped.
                RequestOptions options = new RequestOptions();
                Transformation<Bitmap>[] transforms = new Transformation[]{
                        new RoundedCorners(10), new CenterCrop()
                };
                options.transform(new MultiTransformation<>(transforms));

                // The image is read from the app's bundled assets under demo/; rows without a
                // program make no load call.
                if (item.getProgramObject() != null) {
                    Glide.with(context)
                            .load(Uri.parse("file:///android_asset/demo/" + item.getProgramObject().image))
                            .apply(options)
                            .into(viewHolder.programImage);
                }
                // Passed sessions tint the icon with the fixed hex colour; all others use gray.
                if (item.isPassed()) {
                    viewHolder.passedIcon.setColorFilter(Color.parseColor("#0790FD"));
                } else {
                    viewHolder.passedIcon.setColorFilter(Color.GRAY);
                }
            }
            // The listener is set again on each bind, so a recycled row reports the item it is
            // bound to now.
            viewHolder.itemView.setOnClickListener(v -> {
                HistoryClickListener historyClickListener = listener;
                if (historyClickListener != null) {
                    historyClickListener.onHistoryClick(item);
                    return;
                }
                return;
            });
        } catch (Exception e) {
            // The exception's toString goes under LOG in a HISTORY_SESSION_CRASH event. The row
            // may be left partly filled, since binding stops at the failing step.
            Bundle bundle = new Bundle();
            bundle.putString("LOG", e.toString());
            FirebaseAnalytics.getInstance(context).logEvent("HISTORY_SESSION_CRASH", bundle);
            e.printStackTrace();
        }
    }
}
