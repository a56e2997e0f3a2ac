/*
 * Maps each message kind to a fixed integer code from 0 to 3, with 0 for unknown.
 */
package app.events.model;

import enums.NumberedEnum;

public enum MessageType implements NumberedEnum {
    UNKNOWN(0), DATA_MESSAGE(1), TOPIC(2), DISPLAY_NOTIFICATION(3);

    public final int value;

    private MessageType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
