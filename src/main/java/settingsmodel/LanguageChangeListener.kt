package settingsmodel

import android.app.Activity

// After the language is changed on the settings screen, the screen is built again in the new language.
class LanguageChangeListener(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.recreate()
    }
}
