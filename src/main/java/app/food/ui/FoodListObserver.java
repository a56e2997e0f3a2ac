/*
 * LiveData observer that pushes a new food list into one of the owning fragment's two adapters,
 * chosen by kind. Kind 0 refills the favorites adapter in place and resets its selection flags to
 * one per item. Any other kind replaces the suggestion adapter's items.
 */
package app.food.ui;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;

public final class FoodListObserver implements Observer {
    public final int kind;
    public final BaseFragment owner;

    public FoodListObserver(BaseFragment baseFragment, int kind) {
        this.kind = kind;
        this.owner = baseFragment;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        List list = (List) value;
        switch (kind) {
            case 0:
                FoodContentAdapter contentAdapter = this.owner.favoriteAdapter;
                ArrayList items = (ArrayList) contentAdapter.items;
                // Clearing and refilling keeps the adapter's own list instance, and the cast
                // requires that list to be an ArrayList.
                items.clear();
                items.addAll(list);
                // Every item starts unselected.
                contentAdapter.state = new boolean[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    boolean[] selection = (boolean[]) contentAdapter.state;
                    selection[i] = false;
                }
                contentAdapter.notifyDataSetChanged();
                return;
            default:
                this.owner.suggestionAdapter.setItems(list);
                return;
        }
    }
}
