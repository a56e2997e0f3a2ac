/*
 * Holds one shared instance whose toString returns the text kotlin.Unit.
 */
package lazy;

public final class Unit {

    // Constant(s)
    public static final Unit unit = new Unit();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }

}
