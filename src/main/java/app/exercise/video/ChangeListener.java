/*
 * Single-method callback interface that implementers receive as a no-argument notifyChanged call.
 */
package app.exercise.video;

public interface ChangeListener {
    void notifyChanged();
}
