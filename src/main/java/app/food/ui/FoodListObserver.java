package app.food.ui;

import java.util.ArrayList;
import java.util.List;

import app.list.adapter.ContentAdapter;

/**
 * Observer pushing a new food list into one of the fragment's adapters.
 */
public final class FoodListObserver implements androidx.lifecycle.I_2 {
    public final int kind;
    public final BaseFragment owner;

    public FoodListObserver(BaseFragment baseFragment, int kind) {
        this.kind = kind;
        this.owner = baseFragment;
    }

    @Override
    public final void a(Object value) {
        int kind = this.kind;
        List list = (List) value;
        switch (kind) {
            case 0:
                ContentAdapter contentAdapter = this.owner.contentAdapter;
                ArrayList items = (ArrayList) contentAdapter.items;
                // The list is cleared and refilled in place, so the adapter keeps the same list
                // instance.
                items.clear();
                items.addAll(list);
                // Every item starts unselected.
                contentAdapter.state = new boolean[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    boolean[] selection = (boolean[]) contentAdapter.state;
                    selection[i] = false;
                }
                contentAdapter.e();
                return;
            default:
                this.owner.listAdapter.r(list);
                return;
        }
    }
}
