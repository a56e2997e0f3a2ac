/*
 * Holds typed references to the views of the home layout, each found once by id so callers avoid
 * repeated lookups. inflate creates the layout and passes it to bind, which casts the root and
 * looks up the four child views.
 */
package app.workout.data;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.karate.workout.R;

/**
 * View binding of the home screen (layout home).
 */
public final class HomeBinding {
    public final NestedScrollView rootView;
    public final FrameLayout frameLayout;
    public final ConstraintLayout constraintLayout;
    public final TextView textCalories;
    public final RecyclerView recyclerView;

    /**
     * The constructor is private, so instances come only from bind or inflate.
     */
    private HomeBinding(NestedScrollView rootView, FrameLayout frameLayout, ConstraintLayout constraintLayout,
                        TextView textCalories, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.constraintLayout = constraintLayout;
        this.textCalories = textCalories;
        this.recyclerView = recyclerView;
    }

    public NestedScrollView getRoot() {
        return rootView;
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add getRoot() to a
        // container itself.
        return bind(inflater.inflate(R.layout.home, null, false));
    }

    public static HomeBinding bind(View root) {
        // The root must be a NestedScrollView, or the cast throws. frameLayout is the view with id
        // next_week and constraintLayout the one with id setting, and a missing id leaves its
        // field null.
        return new HomeBinding((NestedScrollView) root,
                (FrameLayout) root.findViewById(R.id.next_week),
                (ConstraintLayout) root.findViewById(R.id.setting),
                (TextView) root.findViewById(R.id.text_calories),
                (RecyclerView) root.findViewById(R.id.recycler_view));
    }
}
