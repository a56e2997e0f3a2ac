package app.ui;

import U.A_2;
import U.J_2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

import app.ui.adapter.CardHolder;
import app.ui.adapter.ExerciseAdapter;

import n1.d0_2;

/**
 * Swipe and drag handler for exercise cards; the view tag holds the saved elevation while a drag
 * is active.
 */
public final class SwipeCallback extends n1.r_2
{
    public SwipeCallback(ExerciseAdapter adapter) {
        a = -1;
        this.adapter = adapter;
    }

    public final ExerciseAdapter adapter;

    // restores the elevation saved while the item was dragged
    public final void d(d0_2 viewHolder) {
        View view = viewHolder.a;
        Object tag = view.getTag(2131362323);
        // A tag that is not a Float counts as no saved elevation.
        if ( ! (tag instanceof Float) ) {
            tag = null;
        }
        Float savedElevation = (Float) tag;
        if (savedElevation != null) {
            float elevation = savedElevation.floatValue();
            WeakHashMap map = J_2.a;
            A_2.l(view, elevation);
        }
        // The tag is cleared even when it held nothing, so the next drag saves the elevation
        // again.
        view.setTag(2131362323, (Object)null);
        view.setTranslationX(0.0F);
        view.setTranslationY(0.0F);
        viewHolder.a.setAlpha(1.0F);

        if (viewHolder instanceof SwipeableHolder)
        {
            ((CardHolder) ((SwipeableHolder) viewHolder)).a.setBackgroundColor(0);
        }
    }

    @Override
    public final void e(RecyclerView recyclerView, d0_2 viewHolder,
                  float dX, float dY,
                  int actionState, boolean isCurrentlyActive) {
        // State 1 is a swipe: the item fades as it moves, e.g. with dX 150 on a view 600 wide,
        // alpha is 0.75; at the full width, alpha reaches 0.
        if (actionState == 1) {
            View view = viewHolder.a;
            // A view of width zero gives an alpha of NaN or negative infinity.
            float alpha = 1.0F - Math.abs(dX) / view.getWidth();
            view.setAlpha(alpha);
            view.setTranslationX(dX);
        } else {
            View view = viewHolder.a;
            // lift the dragged item above its siblings and remember its own elevation
            if (isCurrentlyActive && view.getTag(2131362323) == null) {
                WeakHashMap map = J_2.a;
                Float savedElevation = A_2.e(view);
                int childCount = recyclerView.getChildCount();
                float maxElevation = 0.0F;
                for (int index = 0; index < childCount; index++) {
                    View childAt = recyclerView.getChildAt(index);
                    if (childAt != view) {
                        WeakHashMap map1 = J_2.a;
                        float childElevation = A_2.e(childAt);
                        if (childElevation > maxElevation) {
                            maxElevation = childElevation;
                        }
                    }
                }
                // One above the highest sibling keeps the dragged item drawn on top; with no
                // siblings it becomes 1.
                A_2.l(view, maxElevation + 1.0F);
                view.setTag(2131362323, savedElevation);
            }
            view.setTranslationX(dX);
            view.setTranslationY(dY);
        }
    }
}
