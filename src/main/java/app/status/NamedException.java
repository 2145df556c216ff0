/*
 * Throwable whose message is the status's name(); a null status throws NullPointerException.
 */
package app.status;

import errors.AdError2;

public final class NamedException extends Throwable {

    public NamedException(AdError2 status) {
        super(status.name());
    }
}
