/*
 * Holds process-wide statics created once when the class loads: a Registry, two strings built with
 * interleave, and a Limiter constructed with 15. Each instance also carries its own
 * ThrottledSender.
 */
package app.dispatch;

import app.executor.Limiter;
import app.registry.Registry;

public final class ConfigHolder {

    public static final Registry registry;
    public static final String labelA;
    public static final String labelB;
    public static final Limiter limiter;
    public final ThrottledSender dispatcher;

    static {
        registry = new Registry();
        labelA = interleave("hts/cahyiseot-agolai.o/1frlglgc/aclg", "");
        labelB = interleave("", "");
        limiter = new Limiter(15);
    }

    public ConfigHolder(ThrottledSender dispatcher) {
        this.dispatcher = dispatcher;
    }

    // Alternates characters of a and b; a may be at most one character longer than b.
    public static String interleave(String a, String b) {
        int diff = a.length() - b.length();
        // Rejects b longer than a, because the loop runs over a's length and would drop the extra
        // characters of b.
        if (diff < 0 || diff > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder r = new StringBuilder(a.length() + b.length());
        // Example: a = "ace", b = "bd" appends a,b then c,d then e alone, giving "abcde".
        for (int i = 0; i < a.length(); i++) {
            r.append(a.charAt(i));
            if (b.length() > i) {
                r.append(b.charAt(i));
            }
        }
        return r.toString();
    }
}
