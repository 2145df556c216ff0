/*
 * Device platforms, each bound to a fixed number that getNumber returns as its NumberedEnum value.
 */
package app.messaging;

import protoenum.NumberedEnum;

/**
 * Platform types.
 */
public enum PlatformType implements NumberedEnum {
    UNKNOWN_OS(0),

    ANDROID(1),

    IOS(2),

    WEB(3),
    ;

    PlatformType(int number) {
        this.number = number;
    }

    public final int number;

    @Override
    public int getNumber() {
        return number;
    }
}
