/*
 * Feeds each list emitted by a LiveData into one of the favourite food fragment's two adapters.
 */
package app.food.ui;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListObserver implements Observer {

    public final int type;

    public final FavoriteFoodFragment fragment;

    public ListObserver(FavoriteFoodFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        // Type 0 updates favoriteAdapter; any other type updates suggestionAdapter. The emitted
        // value must be a List or the cast throws.
        switch (this.type) {
            case 0:
                this.fragment.favoriteAdapter.setItems(list);
                return;
            default:
                this.fragment.suggestionAdapter.setItems(list);
                return;
        }
    }
}
