package app.food.ui;

import java.util.List;

/**
 * Pushes each emitted list into an adapter. Type 0 feeds foodAdapter and any other type feeds
 * mealAdapter.
 */
public final class ListObserver implements androidx.lifecycle.I_2 {

    public final int type;

    public final FoodListFragment fragment;

    public ListObserver(FoodListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj) {
        List list = (List) obj;
        switch (this.type) {
            case 0:
                this.fragment.foodAdapter.setItems(list);
                return;
            default:
                this.fragment.mealAdapter.setItems(list);
                return;
        }
    }
}
