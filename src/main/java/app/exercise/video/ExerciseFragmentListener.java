package app.exercise.video;

/**
 * Implemented by the activity hosting ExerciseVideoFragment; the fragment reaches its host through
 * it.
 */
public interface ExerciseFragmentListener {
}
