/*
 * Checked error thrown when a channel-ID type code matches no known type.
 */
package auth.fido;

public final class ChannelIdException extends Exception {
    public ChannelIdException(String str) {
        super(str);
    }
}
