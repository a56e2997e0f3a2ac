/*
 * Matches objects equal to the fixed target string given at construction.
 */
package binder;

import java.util.function.Predicate;

public final class StringMatcher implements Predicate {

    public final String target;

    public StringMatcher(String target) {
        this.target = target;
    }

    @Override
    public boolean test(Object objectToTest) {
        // A non-String argument throws ClassCastException; a null one yields false.
        return this.target.equals((String) objectToTest);
    }

}
