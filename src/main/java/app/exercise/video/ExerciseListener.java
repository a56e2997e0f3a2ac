package app.exercise.video;

/**
 * Implemented by the activity hosting ExerciseFragment; the fragment reaches its host through it.
 */
public interface ExerciseListener {
}
