/*
 * Describes one span of an animated value: start and end values, a start frame and an optional end
 * frame, and either one interpolator, separate x and y interpolators, or none. When tied to a
 * Composition, it converts its frames into progress fractions of the composition's frame span.
 * Each fraction is computed once and cached in fields that start at Float.MIN_VALUE. The two
 * value-only constructors have no Composition, so their progress is fixed at 0 to 1, and with no
 * interpolators they count as static.
 */
package keyframes;

import android.graphics.PointF;
import android.view.animation.BaseInterpolator;

import animation.Composition;
import values.PointValue;

public class Keyframe {
    /**
     * Null for the value-only constructors; the progress getters then return a fixed 0 and 1
     * without touching the caches.
     */
    public final Composition frameRange;
    public PointF startPoint = null;
    /**
     * Null means the keyframe runs to the end of the composition, which gives an end progress of
     * 1.
     */
    public Float endFrame;
    public Object endValue;
    // Float.MIN_VALUE marks a progress value that has not been computed yet
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    public final Object startValue;
    public final BaseInterpolator interpolator;
    public final BaseInterpolator xInterpolator;
    public final BaseInterpolator yInterpolator;
    public final float startFrame;

    public PointF endPoint = null;
    public float startValueFloat = -3.9876458E06F;
    public float endValueFloat = -3.9876458E06F;
    public int startValueInt = 784923401;
    public int endValueInt = 784923401;

    public Keyframe(Composition composition, Object startValue, Object endValue, BaseInterpolator interpolator, float startFrame, Float endFrame) {
        this.frameRange = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Starts with endFrame null, so once a composition is set its end progress comes out as 1.
     */
    public Keyframe(Composition composition, Object startValue, Object endValue, BaseInterpolator xInterpolator, BaseInterpolator yInterpolator, float startFrame) {
        this.frameRange = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(Composition composition, Object startValue, Object endValue, BaseInterpolator interpolator, BaseInterpolator xInterpolator, BaseInterpolator yInterpolator, float startFrame, Float endFrame) {
        this.frameRange = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Spans every frame from Float.MIN_VALUE to Float.MAX_VALUE with equal start and end values,
     * and isStatic returns true.
     */
    public Keyframe(Object value) {
        this.frameRange = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public Keyframe(PointValue pointValue, PointValue pointValue2) {
        this.frameRange = null;
        this.startValue = pointValue;
        this.endValue = pointValue2;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Worked example: with composition frames 0 to 100, startFrame 25 and endFrame 75, the start
     * progress is 0.25 and the end progress is 0.25 + 50 / 100 = 0.75.
     */
    public final float getEndProgress() {
        Composition composition = this.frameRange;
        if (composition == null) {
            return 1.0f;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgress = 1.0f;
            } else {
                // Calls getStartProgress first, so the start cache is filled as well; the frame
                // difference is widened to double for the division, and the sum is narrowed back
                // to float.
                this.endProgress = (float) (this.getStartProgress() + (double) (this.endFrame - this.startFrame) / (composition.endFrame - composition.startFrame));
            }
        }
        return this.endProgress;
    }

    public final float getStartProgress() {
        Composition composition = this.frameRange;
        if (composition == null) {
            return 0.0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            float compositionStartFrame = composition.startFrame;
            // A composition whose end frame equals its start frame divides by zero here, giving
            // infinity or NaN rather than an exception.
            this.startProgress = (this.startFrame - compositionStartFrame) / (composition.endFrame - compositionStartFrame);
        }
        return this.startProgress;
    }

    /**
     * True for the two value-only constructors, and for the other constructors only when every
     * interpolator passed is null.
     */
    public final boolean isStatic() {
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }
}
