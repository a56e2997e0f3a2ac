/*
 * Backs three RecyclerView lists of the food picker with one adapter whose viewType, fixed at
 * construction, picks the list: 2 a FoodCallback fragment's foods, 3 online search results, 4 a
 * BaseFragment's saved meals. All three inflate the same row into a FoodViewHolder2. Binding fills
 * the name and description, shows the checked or expanded state from one boolean flag per
 * position, and wires click listeners that call back into the host. The three Object fields change
 * meaning with viewType, so every access casts according to it.
 */
package app.food.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.room.RoomSQLiteQuery;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.karate.workout.model.MealFavorite;
import com.talnotec.karate.workout.platform.model.CompactFood;
import com.talnotec.karate.workout.platform.model.Food;
import com.talnotec.karate.workout.platform.model.Serving;

import java.util.ArrayList;
import java.util.List;

import app.database.DatabaseScope;
import app.database.RecipeQueryCallable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The food picker's lists (the food kinds of the merged app.list.adapter.ContentAdapter): kind 2
 * foods of a FoodCallback fragment, 3 the online search results, 4 the saved meals of BaseFragment.
 * For kind 3 the CompactFood list lives in state, the checked flags in context and the fragment in
 * items; kinds 2 and 4 keep the list in items and the flags in state.
 */
public final class FoodContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed per instance and checked in every method, so one adapter never switches list kind.
     */
    public final int viewType;
    /**
     * The host for kinds 2 and 4; for kind 3, the boolean[] of checked flags, one per search
     * result.
     */
    public Object context;
    /**
     * An ArrayList of Food for kind 2 or of MealFavorite for kind 4; for kind 3, the
     * FoodListFragment.
     */
    public Object items;
    /**
     * A boolean[] of expanded or checked flags for kinds 2 and 4; for kind 3, the ArrayList of
     * CompactFood.
     */
    public Object state;

    /**
     * Leaves all three Object fields null, so kind 3 callers must fill them before the list is
     * drawn, or getItemCount throws on the cast.
     */
    public FoodContentAdapter(int viewType) {
        this.viewType = viewType;
    }

    public FoodContentAdapter(BaseFragment baseFragment) {
        this.viewType = 4;
        this.context = baseFragment;
        this.items = new ArrayList();
        // Fixed at 100 flags until setItems resizes it; binding a position at or past 100 before
        // then would throw.
        this.state = new boolean[100];
    }

    /**
     * The callback must also be a Fragment, or this cast throws ClassCastException.
     */
    public FoodContentAdapter(FoodCallback foodCallback) {
        this.viewType = 2;
        this.items = new ArrayList();
        this.context = (Fragment) foodCallback;
        this.state = new boolean[100];
    }

    @Override
    public final int getItemCount() {
        // Kind 3 counts the CompactFood list held in state, while kinds 2 and 4 count items.
        switch (this.viewType) {
            case 2:
                return ((ArrayList) this.items).size();
            case 3:
                return ((ArrayList) this.state).size();
            case 4:
                return ((ArrayList) this.items).size();
        }
        // Any viewType other than 2, 3 or 4 reports an empty list.
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CompactFood compactFood;
        switch (this.viewType) {
            case 2:
                FoodViewHolder2 foodViewHolder2 = (FoodViewHolder2) holder;
                Food food = (Food) ((ArrayList) this.items).get(i);
                // Only the first serving is shown; a food with no servings would throw here.
                float floatValue = ((Serving) food.getServings().get(0)).getCalories().floatValue();
                foodViewHolder2.nameText.setText(food.getName());
                foodViewHolder2.descriptionText.setText(String.format("%.0f Cal / %s", Float.valueOf(floatValue), ((Serving) food.getServings().get(0)).getServingDescription()));
                // The toggle listener gets the bind-time position i together with this food.
                foodViewHolder2.toggleIcon.setOnClickListener(new ActionClickListener2(this, i, food, 0));
                // Expanded rows show the description and the expanded icon; collapsed rows hide
                // the description entirely (GONE, 8).
                if (((boolean[]) this.state)[i]) {
                    foodViewHolder2.descriptionText.setVisibility(View.VISIBLE);
                    foodViewHolder2.toggleIcon.setImageResource(2131231045);
                } else {
                    foodViewHolder2.descriptionText.setVisibility(View.GONE);
                    foodViewHolder2.toggleIcon.setImageResource(2131231177);
                }
                // Action 2 makes the detail button call openFoodDetail on the host with this food.
                foodViewHolder2.detailButton.setOnClickListener(new DetailClickListener(2, this, food));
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
                // Indexing the flags by i assumes the flag array is at least as long as the
                // CompactFood list.
                boolean checked = ((boolean[]) this.context)[i];
                View view = compactHolder.loadingView;
                ImageView imageView = compactHolder.toggleIcon;
                if (checked) {
                    // The loading view is hidden in both branches, so any row that had been
                    // loading stops showing it once bound.
                    view.setVisibility(View.GONE);
                    imageView.setImageResource(2131231045);
                    compactHolder.descriptionText.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                    // Only this branch sets the icon's background, so a checked row keeps whatever
                    // background its recycled view last had.
                    imageView.setBackgroundResource(2131230907);
                    imageView.setImageResource(2131231177);
                    compactHolder.descriptionText.setVisibility(View.GONE);
                }
                compactHolder.detailButton.setOnClickListener(new DetailClickListener(3, this, compactFood));
                return;
            case 4:
                FoodViewHolder2 favoriteHolder = (FoodViewHolder2) holder;
                MealFavorite mealFavorite = (MealFavorite) ((ArrayList) this.items).get(i);
                favoriteHolder.nameText.setText(mealFavorite.name);
                // A favourite with energy 450 and descriptions "Rice, Egg" reads 450 Cal | Rice,
                // Egg.
                favoriteHolder.descriptionText.setText(mealFavorite.energy + " Cal | " + mealFavorite.descriptions);
                favoriteHolder.descriptionText.setVisibility(View.VISIBLE);
                // In the unchecked branch the loading view keeps whatever visibility the recycled
                // holder had.
                if (((boolean[]) this.state)[i]) {
                    favoriteHolder.loadingView.setVisibility(View.GONE);
                    favoriteHolder.toggleIcon.setImageResource(2131231045);
                } else {
                    favoriteHolder.toggleIcon.setImageResource(2131231177);
                }
                // A tap on the row and a tap on the icon both go to SelectMealClickListener, told
                // apart by the last argument: 0 for the row, 1 for the icon.
                favoriteHolder.itemView.setOnClickListener(new SelectMealClickListener(this, i, mealFavorite, 0));
                favoriteHolder.toggleIcon.setOnClickListener(new SelectMealClickListener(this, i, mealFavorite, 1));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The adapter's own viewType decides, not the argument i. Each kind inflates the same row
        // layout without attaching it to the parent, as RecyclerView expects.
        switch (this.viewType) {
            case 2:
                return new FoodViewHolder2(LayoutInflater.from(viewGroup.getContext()).inflate(2131558541, viewGroup, false));
            case 3:
                viewGroup.getContext();
                return new FoodViewHolder2(LayoutInflater.from(viewGroup.getContext()).inflate(2131558541, viewGroup, false));
            case 4:
                return new FoodViewHolder2(LayoutInflater.from(viewGroup.getContext()).inflate(2131558541, viewGroup, false));
        }
        return null;
    }

    /** Redraws one row after its selection changed. */
    public void refreshItem(int position) {
        // notifyItemChanged rebinds just that position, so onBindViewHolder rereads its flag.
        notifyItemChanged(position);
    }

    /**
     * Sets the checked flag of the first CompactFood whose id matches and refreshes that one row;
     * an id not in the list changes nothing.
     */
    public void setCheckedById(long id, boolean checked) {
        // Scans from the front. The loop ends either with a return when the list runs out or with
        // a break leaving i at the match.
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
        notifyItemChanged(i);
    }

    /**
     * Replaces the list and resets one unchecked flag per item, so flags and items always have the
     * same length, then refreshes the whole list.
     */
    public void setItems(List list) {
        ((ArrayList) this.items).clear();
        ((ArrayList) this.items).addAll(list);
        // A fresh array replaces the old flags, so every row starts collapsed or unchecked; for 3
        // items the flags are false, false, false.
        this.state = new boolean[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ((boolean[]) this.state)[i] = false;
        }
        // Every row is rebound, since both the length and the contents may have changed.
        notifyDataSetChanged();
    }

    /**
     * The detail button of a row: kind 2 opens the food's detail, kind 3 first fetches the search
     * result's food.
     */
    public static final class DetailClickListener implements View.OnClickListener {
        /**
         * Selects the branch in onClick; only 2 and 3 do anything.
         */
        public final int action;
        public final Object owner;
        /**
         * A Food for action 2 and a CompactFood for action 3.
         */
        public final Object payload;

        public DetailClickListener(int i, Object obj, Object obj2) {
            this.action = i;
            this.owner = obj;
            this.payload = obj2;
        }

        @Override
        public final void onClick(View view) {
            switch (this.action) {
            case 2:
                ((FoodCallback) ((FoodContentAdapter) this.owner).context).openFoodDetail((Food) this.payload);
                return;
            case 3:
                FoodContentAdapter contentAdapter = (FoodContentAdapter) this.owner;
                contentAdapter.getClass();
                // Unboxed once, then used both to bind the query and in the error path.
                long longValue = ((CompactFood) ((CompactFood) this.payload)).getId().longValue();
                // For kind 3 the adapter's items field holds the FoodListFragment.
                FoodListFragment foodListFragment = (FoodListFragment) contentAdapter.items;
                // The food DAO returned by the repository is cast to DatabaseScope, which is the
                // type RecipeQueryCallable takes.
                DatabaseScope databaseScope = (DatabaseScope) foodListFragment.viewModel.getRepository().getFoodDao();
                databaseScope.getClass();
                // Looks up the food by id on a background scheduler and hands the result or error
                // to the fragment callbacks.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from Food where id =?", 1);
                // The statement has one argument, and bindLong fills argument 1 because Room's
                // placeholders count from 1.
                query.bindLong(1, longValue);
                // subscribeOn runs the query on the io scheduler, and observeOn delivers the
                // result on the main thread, whatever their order in the chain. Success opens the
                // stored food through FoodListCallback. Any error goes to FoodIdClickListener,
                // which calls loadFood with the same id.
                Single.fromCallable(new RecipeQueryCallable(databaseScope, query, 2)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new FoodListCallback(foodListFragment, 0), new FoodIdClickListener(foodListFragment, longValue, 2));
                return;
            }
        }
    }
}
