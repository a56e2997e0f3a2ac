package app.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.click.ItemClickListener;
import app.food.ui.ActionClickListener2;
import app.list.adapter.ClickHandler;
import app.text.StringFormatter;
import app.ui.ViewResetListener;

import com.talnotec.karate.workout.model.Exercise;

import java.util.ArrayList;

import n1.D_2;
import n1.d0_2;

/**
 * Adapter for exercise cards; the exercise list starts empty and controls start hidden.
 */
public final class ExerciseAdapter extends D_2 {
    public final ArrayList exercises;
    public final i.j callback;
    public final i.j selectionListener;
    public boolean showControls;
    public Context context;

    public ExerciseAdapter(ViewResetListener resetListener, SelectionListener selectionListener) {
        // Both listeners are stored cast to the same type, so each argument must also be of that
        // type or construction throws.
        this.callback = (i.j) resetListener;
        this.showControls = false;
        this.selectionListener = (i.j) selectionListener;
        this.exercises = new ArrayList();
    }

    @Override
    public final d0_2 k(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext())
                .inflate(2131558500, null);
        CardHolder holder = new CardHolder(v);
        holder.thumbView = (ImageView) v.findViewById(2131362277);
        holder.iconView = (ImageView) v.findViewById(2131362128);
        holder.statusView = (ImageView) v.findViewById(2131362272);
        holder.badgeView = (ImageView) v.findViewById(2131362273);
        holder.titleText = (TextView) v.findViewById(2131362958);
        holder.valueText = (TextView) v.findViewById(2131362916);
        holder.container = v.findViewById(2131362056);
        holder.durationText = (TextView) v.findViewById(2131363006);
        holder.caloriesText = (TextView) v.findViewById(2131363009);
        return holder;
    }

    @Override
    public final void i(d0_2 rawHolder, int position) {
        CardHolder holder = (CardHolder) rawHolder;
        Exercise obj = (Exercise) exercises.get(position);
        D2.e_2 options = (D2.e_2) new D2.e_2().b();
        options.z(new u2.y_2(30), true);

        holder.titleText.setText(obj.description);
        String label;
        // Units containing "s" show the id as mm:ss, e.g. 95 gives "01:35"; other units show a
        // count like "x12".
        if (obj.unit.contains("s")) {
            int totalSeconds = obj.id;
            int minutes = totalSeconds / 60;
            int seconds = totalSeconds % 60;
            label = String.format("%02d:%02d", minutes, seconds);
        } else {
            label = "x" + obj.id;
        }

        // The lookup result is discarded, so this call has no effect on the bound view.
        context.getResources().getIdentifier("" + obj.name, "raw", context.getPackageName());
        holder.valueText.setText(label);

        if (obj.difficulty.isEmpty()) {
            holder.caloriesText.setVisibility(View.GONE);
        } else {
            holder.caloriesText.setVisibility(View.VISIBLE);
            holder.caloriesText.setText(obj.difficulty);
        }

        // Both branches hide the duration view; the text is set but never shown.
        if (obj.minutes == 0) {
            holder.durationText.setVisibility(View.GONE);
        } else {
            holder.durationText.setVisibility(View.GONE);
            String[] bodyParts = context.getResources().getStringArray(2130903060);
            // minutes indexes the string array one-based, so it must be between 1 and the array
            // length.
            holder.durationText.setText(bodyParts[obj.minutes - 1]);
        }

        // Thumbnail path is built from the exercise name, e.g. name "squat" loads
        // exercises/squat.jpg from assets.
        String imageUrl = StringFormatter.concat(new StringBuilder("file:///android_asset/exercises/"), obj.name, ".jpg");
        com.bumptech.glide.b_2.e(context).n(Uri.parse(imageUrl)).J(holder.thumbView);

        holder.badgeView.setOnClickListener(new ClickHandler(8, this, obj));
        ActionDownListener touchListener = new ActionDownListener(this, holder);
        holder.iconView.setOnTouchListener(touchListener);

        // Listeners are reattached on every bind so recycled holders act on the current position
        // and exercise.
        holder.container.setOnClickListener(new ActionClickListener2(this, position, obj, 3));
        holder.statusView.setOnClickListener(new ItemClickListener(this, position, 5));

        // showControls toggles the drag icon and status view together for every bound card.
        if (showControls) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.statusView.setVisibility(View.VISIBLE);
        } else {
            holder.iconView.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.GONE);
        }
    }

    @Override
    public final int b() {
        return exercises.size();
    }
}
