package app.layout2;

/** How a Position is anchored (remote config: 1 = ALTERNATE, otherwise DEFAULT). */
public enum Mode {
    DEFAULT,
    ALTERNATE
}
