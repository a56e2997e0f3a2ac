/*
 * Single sentinel, compared by identity, that marks a lazy value not yet computed.
 */
package lazy;

public final class UninitializedValue {

    // Constant(s)
    public static final UninitializedValue UNINITIALIZED = new UninitializedValue();

}
