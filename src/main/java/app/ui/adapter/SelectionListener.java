package app.ui.adapter;

/**
 * Receives the position and the current repetitions of an exercise card tapped in edit mode.
 */
public interface SelectionListener {
    void onChangeRepetition(int position, int repeat);
}
