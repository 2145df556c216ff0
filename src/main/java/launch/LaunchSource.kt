package launch

// How the app was opened, as passed in the launch Intent's extra.
enum class LaunchSource(@JvmField val value: Int) {
    DEFAULT(0),
    NOTIFICATION(1),
    SHORTCUT(2)
}
