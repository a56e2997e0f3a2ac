/*
 * ItemTouchHelper callback that lets the exercise list be reordered by vertical drags and trimmed
 * by horizontal swipes, but only while the adapter's showControls is on. Moves swap entries in
 * adapter.exercises and notify the adapter, and swipes call removeExercise. onChildDraw fades
 * swiped rows and raises dragged rows above the other rows. A view tag holds a dragged row's
 * original elevation from the first active drag frame until clearView restores it and resets
 * translation, alpha and background.
 */
package app.ui;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import app.ui.adapter.CardHolder;
import app.ui.adapter.ExerciseAdapter;

import itemtouch.ItemTouchHelperViewHolder;

public final class SwipeCallback extends ItemTouchHelper.Callback
{
    public SwipeCallback(ExerciseAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Supplies the exercise list, the showControls flag and removeExercise.
     */
    public final ExerciseAdapter adapter;

    // restores the elevation saved while the item was dragged
    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        Object tag = view.getTag(2131362323);
        // Anything other than a Float under this tag key is ignored, so elevation is restored only
        // when onChildDraw stored it.
        if ( ! (tag instanceof Float) ) {
            tag = null;
        }
        Float savedElevation = (Float) tag;
        if (savedElevation != null) {
            float elevation = savedElevation.floatValue();
            ViewCompat.setElevation(view, elevation);
        }
        // Clearing the tag lets the next drag save the row's elevation afresh.
        view.setTag(2131362323, (Object)null);
        view.setTranslationX(0.0F);
        view.setTranslationY(0.0F);
        viewHolder.itemView.setAlpha(1.0F);

        if (viewHolder instanceof ItemTouchHelperViewHolder)
        {
            ((CardHolder) ((ItemTouchHelperViewHolder) viewHolder)).itemView.setBackgroundColor(0);
        }
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                  float dX, float dY,
                  int actionState, boolean isCurrentlyActive) {
        // actionState 1 is ItemTouchHelper.ACTION_STATE_SWIPE: the row slides with the finger and
        // fades linearly, so a 1080-pixel-wide row moved 540 pixels gets alpha 0.5.
        if (actionState == 1) {
            View view = viewHolder.itemView;
            float alpha = 1.0F - Math.abs(dX) / view.getWidth();
            view.setAlpha(alpha);
            view.setTranslationX(dX);
        } else {
            View view = viewHolder.itemView;
            // lift the dragged item above its siblings and remember its own elevation
            if (isCurrentlyActive && view.getTag(2131362323) == null) {
                Float savedElevation = ViewCompat.getElevation(view);
                int childCount = recyclerView.getChildCount();
                float maxElevation = 0.0F;
                // Only the attached children are compared; for example, siblings at elevations 2
                // and 4 put the dragged row at 5.
                for (int index = 0; index < childCount; index++) {
                    View childAt = recyclerView.getChildAt(index);
                    if (childAt != view) {
                        float childElevation = ViewCompat.getElevation(childAt);
                        if (childElevation > maxElevation) {
                            maxElevation = childElevation;
                        }
                    }
                }
                ViewCompat.setElevation(view, maxElevation + 1.0F);
                view.setTag(2131362323, savedElevation);
            }
            view.setTranslationX(dX);
            view.setTranslationY(dY);
        }
    }

    /**
     * Cards move up and down and are swiped away sideways, but only while the adapter shows its
     * edit controls.
     */
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (!adapter.showControls) {
            return 0;
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // The data list is swapped and notifyItemMoved is sent with the same pair of positions, so
        // the drawn order matches adapter.exercises; returning true tells ItemTouchHelper the move
        // was accepted.
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        Collections.swap(adapter.exercises, from, to);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The swipe direction is ignored; a swipe to either side removes the row at its current
        // adapter position.
        adapter.removeExercise(viewHolder.getAdapterPosition());
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The holder is told it was picked up for any drag or swipe; a return to idle sends no
        // call here, and clearView resets its background instead.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }
}
