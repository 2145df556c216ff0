/*
 * Exception whose message is never empty: the cause constructor uses a fixed default text, and the
 * string constructor passes the given message through Preconditions.checkNotEmpty, which rejects
 * an empty message.
 */
package pa;

import com.google.android.gms.common.internal.Preconditions;

public final class a_2 extends Exception {

    public a_2(Exception cause) {
        super(Preconditions.checkNotEmpty("Internal error has occurred when executing ML Kit tasks",
            "Provided message must not be empty."), cause);
    }

    public a_2(String message) {
        super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."));
    }
}
