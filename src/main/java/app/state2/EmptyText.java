package app.state2;

/** Holder of the shared empty {@link TextHolder}. */
public abstract class EmptyText {
    public static final TextHolder instance = new TextHolder();
}
