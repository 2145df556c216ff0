package app.config3

// A value kept in the app's shared preferences, read and written through `value`.
class Preference<T>(key: String, default: T) {
    private val stored = prefs.Preference(key, default)

    var value: T
        get() = stored.get()
        set(newValue) = stored.set(newValue)
}
