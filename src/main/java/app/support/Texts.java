package app.support;

/** The string decoder under the name some callers use: {@link #get(String)} hands off to strings.StringDecoder. */
public final class Texts {
    private Texts() {
    }

    public static String get(String s) {
        return strings.StringDecoder.decode(s);
    }
}
