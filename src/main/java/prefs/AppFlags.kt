package prefs

// A stored on/off switch of the app.
class AppFlags(key: String) {
    private val pref = Preference(key, false)

    fun isEnabled(): Boolean = pref.get()

    fun setEnabled(enabled: Boolean) = pref.set(enabled)

    companion object {
        // The switch the welcome screen reads its headline by.
        @JvmStatic
        val current: AppFlags = AppFlags("current")
    }
}
