/*
 * Throwable holding a message and two int codes; the constructor takes code, message, then
 * subCode.
 */
package app.status;

public final class DualCodeException extends Throwable {

    public final int code;

    public final int subCode;

    public DualCodeException(int code, String message, int subCode) {
        super(message);
        this.code = code;
        this.subCode = subCode;
    }
}
