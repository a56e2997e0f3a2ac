/*
 * NullPointerException subtype offering constructors with and without a message.
 */
package lazy;

public final class NullValueException extends NullPointerException {

    public NullValueException(String s) {
        super(s);
    }

    public NullValueException() {
        super();
    }

}
