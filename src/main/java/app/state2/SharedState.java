package app.state2;

/** The state object {@link SharedHolder} shares; no caller reads a member of it. */
public final class SharedState {
}
