/*
 * Adapts a fixed list of icon-and-label rows, with behaviour chosen by the viewType given at
 * construction; only viewType 0 has an implementation. For that type it reports six items, builds
 * an IconTextViewHolder from a layout and looks up its label and icon views, then binds position i
 * from two parallel arrays and attaches a click listener carrying the adapter and the position.
 * For every other viewType it reports zero items, creates a null holder and binds nothing. items
 * and state must be set before binding.
 */
package app.list.adapter;

import app.click.ItemClickListener;
import app.food.ui.ActionClickListener2;
import app.food.ui.BaseFragment;
import app.food.ui.CompactFoodClickListener;
import app.food.ui.FoodCallback;
import app.food.ui.FoodViewHolder2;
import app.food.ui.SelectMealClickListener;
import app.util.ViewModelProviderHelper;

import q0.q_2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.l_2;
import com.talnotec.karate.workout.model.Exercise;
import com.talnotec.karate.workout.model.ExerciseRef;
import com.talnotec.karate.workout.model.MealFavorite;
import com.talnotec.karate.workout.model.ProgramObject;
import com.talnotec.karate.workout.platform.model.CompactFood;
import com.talnotec.karate.workout.platform.model.Food;
import com.talnotec.karate.workout.platform.model.Serving;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import n1.D_2;
import n1.d0_2;

public final class ContentAdapter extends D_2 {
    /**
     * Selects the branch taken in each switch below; only 0 does anything.
     */
    public final int viewType;
    public Object context;
    /**
     * In viewType 0 this is read as a String[] of row labels, indexed in step with state.
     */
    public Object items;
    /**
     * In viewType 0 this is read as an int[] of drawable resources, at the same index as the
     * matching label.
     */
    public Object state;

    public ContentAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final int b() {
        switch (this.viewType) {
            case 0:
                // The count is fixed, so both arrays need at least six entries or binding throws
                // ArrayIndexOutOfBoundsException.
                return 6;
        }
        return 0;
    }

    @Override
    public final void i(d0_2 holder, int i) {
        CompactFood compactFood;
        switch (this.viewType) {
            case 0:
                IconTextViewHolder iconTextViewHolder = (IconTextViewHolder) holder;
                iconTextViewHolder.labelView.setText(((String[]) this.items)[i]);
                iconTextViewHolder.iconView.setImageResource(((int[]) this.state)[i]);
                // The listener gets the adapter, the row position and the code 1, so a tap can be
                // traced back to this row.
                iconTextViewHolder.a.setOnClickListener(new ItemClickListener(this, i, 1));
                return;
        }
    }

    @Override
    public final d0_2 k(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                View view = ViewModelProviderHelper.inflate(viewGroup, 2131558537, viewGroup, false);
                IconTextViewHolder iconTextViewHolder = new IconTextViewHolder(view);
                // The holder fields are assigned here and not in its constructor, so a holder
                // built anywhere else starts with null views.
                iconTextViewHolder.labelView = view.findViewById(2131362930);
                iconTextViewHolder.iconView = view.findViewById(2131362283);
                return iconTextViewHolder;
        }
        // Any viewType other than 0 gives no holder.
        return null;
    }

}
