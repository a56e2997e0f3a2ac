package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnotec.karate.workout.R;

import app.click.SwitchClickListener;
import app.list.adapter.ProgramAdapter;
import recycler.RecyclerHolder;

/**
 * Row holder for a workout item; its seven day cells all route clicks back through this holder.
 */
public final class WorkoutItemHolder extends RecyclerHolder {

    public final ProgramAdapter listener;

    public final TextView titleText;
    public final ImageView thumbnail;
    public final ImageView moveIcon;

    public final View dragHandle;

    public WorkoutItemHolder(ProgramAdapter listener, View view) {
        super(view);
        this.listener = listener;

        // Child views are looked up once here so binding does not repeat findViewById.
        titleText = view.findViewById(R.id.rowold);
        thumbnail = view.findViewById(R.id.iv_thumbnail);
        moveIcon = view.findViewById(R.id.iv_move);

        dragHandle = view.findViewById(R.id.viewDrag);

        // All seven day cells share click kind 20 on this holder, so the holder alone does not
        // tell them apart; the clicked view does.
        view.findViewById(R.id.daycell0).setOnClickListener(new SwitchClickListener(this, 20));
        view.findViewById(R.id.daycell1).setOnClickListener(new SwitchClickListener(this, 20));
        view.findViewById(R.id.daycell2).setOnClickListener(new SwitchClickListener(this, 20));
        view.findViewById(R.id.daycell3).setOnClickListener(new SwitchClickListener(this, 20));
        view.findViewById(R.id.daycell4).setOnClickListener(new SwitchClickListener(this, 20));
        view.findViewById(R.id.daycell5).setOnClickListener(new SwitchClickListener(this, 20));
        view.findViewById(R.id.daycell6).setOnClickListener(new SwitchClickListener(this, 20));
    }
}
