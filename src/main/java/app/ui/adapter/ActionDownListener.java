/*
 * Touch handler for a card's icon: each ACTION_DOWN hands the card's holder to the owning
 * adapter's callback activity, cast to ViewResetListener.
 */
package app.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

import app.ui.ViewResetListener;

public final class ActionDownListener implements View.OnTouchListener {
    public final ExerciseAdapter owner;
    public final CardHolder holder;

    public ActionDownListener(ExerciseAdapter adapter, CardHolder holder) {
        this.owner = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ExerciseAdapter self = owner;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((ViewResetListener) self.callback).onReset(holder);
        }
        // Returning false leaves the event unconsumed, so other touch handling on the view still
        // runs.
        return false;
    }
}
