/*
 * Assigns each message event kind a fixed integer code, 0 for unknown, returned through getValue.
 */
package app.events.model;

import enums.NumberedEnum;

public enum MessageEventType implements NumberedEnum {
    UNKNOWN_EVENT(0), MESSAGE_DELIVERED(1), MESSAGE_OPEN(2);

    public final int value;

    private MessageEventType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }

}
