package app.state2;

/** Holder of the shared empty {@link TextHolder}: its text is the empty string. */
public abstract class EmptyText {
    public static final TextHolder instance = empty();

    private static TextHolder empty() {
        TextHolder holder = new TextHolder();
        holder.text = "";
        return holder;
    }
}
