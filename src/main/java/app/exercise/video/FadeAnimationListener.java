/*
 * Chains a fade after the countdown number's drop animation. When the drop ends, the timer view
 * starts the given alpha animation and holds its final state.
 */
package app.exercise.video;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public final class FadeAnimationListener implements Animation.AnimationListener {
    public final WorkoutTimer outer;
    public final AlphaAnimation fadeOut;

    public FadeAnimationListener(WorkoutTimer workoutTimer,AlphaAnimation fadeOut) {
        this.outer = workoutTimer;
        this.fadeOut = fadeOut;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.outer.owner.binding.timer.clearAnimation();
        this.outer.owner.binding.timer.startAnimation(this.fadeOut);
        // Fill-after keeps the view at the fade's end alpha once the fade finishes, instead of
        // letting it snap back to visible.
        this.fadeOut.setFillAfter(true);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
