/*
 * Gives each client platform a fixed integer code from 0 to 3, with 0 for unknown.
 */
package app.events.model;

import enums.NumberedEnum;

public enum PlatformType implements NumberedEnum {
    UNKNOWN_OS(0), ANDROID(1), IOS(2), WEB(3);

    public final int value;

    private PlatformType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }

}
