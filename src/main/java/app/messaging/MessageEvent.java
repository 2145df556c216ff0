/*
 * Kinds of messaging events, each bound to a fixed number that getNumber returns as its
 * NumberedEnum value.
 */
package app.messaging;

import protoenum.NumberedEnum;

/**
 * Types of messaging events.
 */
public enum MessageEvent implements NumberedEnum {
    UNKNOWN_EVENT(0),

    MESSAGE_DELIVERED(1),

    MESSAGE_OPEN(2),
    ;

    MessageEvent(int number) {
        this.number = number;
    }

    public final int number;

    @Override
    public int getNumber() {
        return number;
    }
}
