/*
 * Holds one static helper that subtracts one from a stored state, so a held 3 gives ordinal 2.
 */
package app.state;

/**
 * Section load states are held as ordinal + 1 (1 loading, 2 loaded, 3 failed, 4 empty).
 */
public final class StateUtils {
    private StateUtils() {
    }

    public static int ordinal(int state) {
        return state - 1;
    }
}
