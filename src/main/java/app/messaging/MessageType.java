/*
 * Message types, each bound to a fixed number that getNumber returns as its NumberedEnum value.
 */
package app.messaging;

import protoenum.NumberedEnum;

/**
 * Type of the message.
 */
public enum MessageType implements NumberedEnum {
    UNKNOWN(0),

    DATA_MESSAGE(1),

    TOPIC(2),

    DISPLAY_NOTIFICATION(3),
    ;

    MessageType(int number) {
        this.number = number;
    }

    public final int number;

    @Override
    public int getNumber() {
        return number;
    }
}
