package theme

import androidx.appcompat.app.AppCompatDelegate

// Switches the app between the light (1) and dark (2) theme.
object ThemeDelegate {
    @JvmStatic
    fun setNightMode(mode: Int) {
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}
