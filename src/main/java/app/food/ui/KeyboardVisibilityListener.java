/*
 * Watches the window's visible height on each layout pass and hides the add-food bottom bar when
 * that height drops by more than 150 pixels, as it does when a keyboard opens.
 */
package app.food.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.talnotec.karate.workout.activity.ui.food.AddFoodActivity;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AddFoodActivity activity;
    public final View rootView;
    public final Rect visibleFrame;
    public int previousHeight;

    public KeyboardVisibilityListener(AddFoodActivity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
        this.visibleFrame = new Rect();
    }

    @Override
    public final void onGlobalLayout() {
        this.rootView.getWindowVisibleDisplayFrame(this.visibleFrame);
        int visibleHeight = this.visibleFrame.height();
        // A clear drop of the visible height means the keyboard opened
        if (this.previousHeight != 0 && this.previousHeight > visibleHeight + 150) {
            this.activity.binding.bottomBar.setVisibility(View.GONE);
        }
        this.previousHeight = visibleHeight;
    }
}
