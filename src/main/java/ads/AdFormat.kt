package ads

// Ad unit kinds: the three ad stacks the app's units are keyed by, and the native format.
enum class AdFormat(val id: Int) {
    PRIMARY(0),
    SECONDARY(1),
    TERTIARY(2),
    NATIVE(3)
}
