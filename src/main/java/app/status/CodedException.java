/*
 * Throwable pairing a message with an int code; catch (Exception) does not catch it.
 */
package app.status;

public final class CodedException extends Throwable {

    public final int code;

    public CodedException(int errorCode, String message) {
        super(message);
        this.code = errorCode;
    }
}
