/*
 * Supplies the sort order for exercise lists, chosen by mode at construction.
 */
package sorting;

import com.talnotec.karate.workout.model.Exercise;

import java.util.Comparator;

/**
 * Orders exercises: mode 1 by stance, then name; any other mode by id.
 */
public final class ExerciseComparator implements Comparator<Exercise> {
    public final int mode;

    public ExerciseComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Exercise exercise, Exercise exercise2) {
        if (mode == 1) {
            int orderDiff = exercise.order - exercise2.order;
            // Example: orders 2 and 1 give 1, which puts the order-1 exercise first. Equal orders
            // fall back to case-sensitive name order.
            return orderDiff == 0 ? exercise.name.compareTo(exercise2.name) : orderDiff;
        }
        return exercise.id - exercise2.id;
    }
}
