/*
 * RxJava error consumer that, on any Throwable, asks the fragment to load the food with the stored
 * id, passing true. The error itself is not inspected.
 */
package app.food.ui;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * A search result not yet in the Food table (kind 2): it is fetched from the food API and its
 * detail opens.
 */
public final class FoodIdClickListener implements Consumer<Throwable> {
    public final FoodListFragment fragment;
    public final long id;
    public final int kind;

    public FoodIdClickListener(FoodListFragment fragment, long id, int kind) {
        this.fragment = fragment;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable notSaved) {
        fragment.loadFood(id, true);
    }
}
