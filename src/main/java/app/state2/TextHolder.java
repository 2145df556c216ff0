/*
 * Mutable text holder with a shared EMPTY instance taken from EmptyText.instance.
 */
package app.state2;

public final class TextHolder {

    public static final TextHolder EMPTY = EmptyText.instance;

    public String text;
}
