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

/**
 * One adapter class serving several list kinds chosen by viewType. The three Object fields change
 * meaning per kind, so each case casts them differently: for kind 3 the CompactFood list lives in
 * state and the checked flags in context, the reverse of kinds 2 and 4.
 */
public final class ContentAdapter extends D_2 {
    public final int viewType;
    public Object context;
    public Object items;
    public Object state;

    public ContentAdapter(int viewType) {
        this.viewType = viewType;
    }

    public ContentAdapter(BaseFragment baseFragment) {
        this.viewType = 4;
        this.context = baseFragment;
        this.items = new ArrayList();
        // Fixed at 100 flags until setItems resizes it; binding a position at or past 100 before
        // then would throw.
        this.state = new boolean[100];
    }

    public ContentAdapter(FoodCallback foodCallback) {
        this.viewType = 2;
        this.items = new ArrayList();
        this.context = (q_2) foodCallback;
        this.state = new boolean[100];
    }

    /**
     * Item count per kind. Kind 0 is a fixed six rows, matched to the label and icon arrays. The
     * default kind shows two columns side by side, so the row count is the longer of the two
     * lists; e.g. sizes 4 and 6 give 6 rows.
     */
    @Override
    public final int b() {
        switch (this.viewType) {
            case 0:
                return 6;
            case 2:
                return ((ArrayList) this.items).size();
            case 3:
                return ((ArrayList) this.state).size();
            case 4:
                return ((ArrayList) this.items).size();
        }
    }

    @Override
    public final void i(d0_2 holder, int i) {
        CompactFood compactFood;
        switch (this.viewType) {
            case 0:
                IconTextViewHolder iconTextViewHolder = (IconTextViewHolder) holder;
                iconTextViewHolder.labelView.setText(((String[]) this.items)[i]);
                iconTextViewHolder.iconView.setImageResource(((int[]) this.state)[i]);
                iconTextViewHolder.a.setOnClickListener(new ItemClickListener(this, i, 1));
                return;
            case 2:
                FoodViewHolder2 foodViewHolder2 = (FoodViewHolder2) holder;
                Food food = (Food) ((ArrayList) this.items).get(i);
                // Only the first serving is shown; a food with no servings would throw here.
                float floatValue = ((Serving) food.getServings().get(0)).getCalories().floatValue();
                foodViewHolder2.nameText.setText(food.getName());
                foodViewHolder2.descriptionText.setText(String.format("%.0f Cal / %s", Float.valueOf(floatValue), ((Serving) food.getServings().get(0)).getServingDescription()));
                foodViewHolder2.toggleIcon.setOnClickListener(new ActionClickListener2(this, i, food, 0));
                // Expanded rows show the description and the expanded icon; collapsed rows hide
                // the description entirely (GONE, 8).
                if (((boolean[]) this.state)[i]) {
                    foodViewHolder2.descriptionText.setVisibility(0);
                    foodViewHolder2.toggleIcon.setImageResource(2131231045);
                } else {
                    foodViewHolder2.descriptionText.setVisibility(8);
                    foodViewHolder2.toggleIcon.setImageResource(2131231177);
                }
                foodViewHolder2.detailButton.setOnClickListener(new ClickHandler(2, this, food));
                return;
            case 3:
                ArrayList arrayList = (ArrayList) this.state;
                FoodViewHolder2 compactHolder = (FoodViewHolder2) holder;
                // Guards against stale positions: a position past the list, NO_POSITION (-1), or a
                // null entry leaves the holder as it was.
                if (i >= arrayList.size() || i == -1 || (compactFood = (CompactFood) arrayList.get(i)) == null) {
                    return;
                }
                compactHolder.nameText.setText(compactFood.getName());
                compactHolder.descriptionText.setText(compactFood.getDescription());
                compactHolder.toggleIcon.setOnClickListener(new CompactFoodClickListener(this, i, compactFood, compactHolder));
                boolean checked = ((boolean[]) this.context)[i];
                View view = compactHolder.loadingView;
                ImageView imageView = compactHolder.toggleIcon;
                if (checked) {
                    // The loading view is hidden in both branches, so any row that had been
                    // loading stops showing it once bound.
                    view.setVisibility(8);
                    imageView.setImageResource(2131231045);
                    compactHolder.descriptionText.setVisibility(0);
                } else {
                    view.setVisibility(8);
                    imageView.setBackgroundResource(2131230907);
                    imageView.setImageResource(2131231177);
                    compactHolder.descriptionText.setVisibility(8);
                }
                compactHolder.detailButton.setOnClickListener(new ClickHandler(3, this, compactFood));
                return;
            case 4:
                FoodViewHolder2 favoriteHolder = (FoodViewHolder2) holder;
                MealFavorite mealFavorite = (MealFavorite) ((ArrayList) this.items).get(i);
                favoriteHolder.nameText.setText(mealFavorite.name);
                favoriteHolder.descriptionText.setText(mealFavorite.energy + " Cal | " + mealFavorite.descriptions);
                favoriteHolder.descriptionText.setVisibility(0);
                // In the unchecked branch the loading view keeps whatever visibility the recycled
                // holder had.
                if (((boolean[]) this.state)[i]) {
                    favoriteHolder.loadingView.setVisibility(8);
                    favoriteHolder.toggleIcon.setImageResource(2131231045);
                } else {
                    favoriteHolder.toggleIcon.setImageResource(2131231177);
                }
                favoriteHolder.a.setOnClickListener(new SelectMealClickListener(this, i, mealFavorite, 0));
                favoriteHolder.toggleIcon.setOnClickListener(new SelectMealClickListener(this, i, mealFavorite, 1));
                return;
        }
    }

    /**
     * Creates the holder for this adapter's kind. Kind 1 also captures the parent's Context into
     * context, which binding later uses for Glide.
     */
    @Override
    public final d0_2 k(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                View view = ViewModelProviderHelper.inflate(viewGroup, 2131558537, viewGroup, false);
                IconTextViewHolder iconTextViewHolder = new IconTextViewHolder(view);
                iconTextViewHolder.labelView = view.findViewById(2131362930);
                iconTextViewHolder.iconView = view.findViewById(2131362283);
                return iconTextViewHolder;
            case 2:
                return new FoodViewHolder2(ViewModelProviderHelper.inflate(viewGroup, 2131558541, viewGroup, false));
            case 3:
                viewGroup.getContext();
                return new FoodViewHolder2(LayoutInflater.from(viewGroup.getContext()).inflate(2131558541, viewGroup, false));
            case 4:
                return new FoodViewHolder2(ViewModelProviderHelper.inflate(viewGroup, 2131558541, viewGroup, false));
        }
    }

    /**
     * Sets the checked flag of the first CompactFood whose id matches and refreshes that one row;
     * an id not in the list changes nothing.
     */
    public void setCheckedById(long id, boolean checked) {
        int i = 0;
        while (true) {
            if (i >= ((ArrayList) this.state).size()) {
                return;
            } else if (((CompactFood) ((ArrayList) this.state).get(i)).getId().equals(Long.valueOf(id))) {
                break;
            } else {
                i++;
            }
        }
        ((boolean[]) this.context)[i] = checked;
        f(i);
    }

    /**
     * Replaces the list and resets one unchecked flag per item, so flags and items always have the
     * same length, then refreshes the whole list.
     */
    public void setItems(List list) {
        ((ArrayList) this.items).clear();
        ((ArrayList) this.items).addAll(list);
        this.state = new boolean[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ((boolean[]) this.state)[i] = false;
        }
        e();
    }
}
