/*
 * Checked exception that carries an UnsupportedEncodingException as its cause.
 */
package app.encode;

import java.io.UnsupportedEncodingException;

public final class EncodingFailedException extends Exception {
    public EncodingFailedException(UnsupportedEncodingException cause) {
        super(cause);
    }
}
