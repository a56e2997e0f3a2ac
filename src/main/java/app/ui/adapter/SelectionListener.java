package app.ui.adapter;

/**
 * Receives a position and a state whenever an item's selection changes.
 */
public interface SelectionListener {
    void onSelectionChanged(int position, int state);
}
