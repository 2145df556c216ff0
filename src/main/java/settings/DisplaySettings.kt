package settings

import androidx.appcompat.app.AppCompatDelegate

// Display settings of the app: isEnabled tells whether the dark theme is on.
class DisplaySettings(val isEnabled: () -> Boolean) {
    companion object {
        @JvmStatic
        val current: DisplaySettings = DisplaySettings { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
    }
}
