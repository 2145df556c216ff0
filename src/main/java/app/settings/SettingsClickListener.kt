package app.settings

import android.view.View
import com.pelvivik.scanner.ui.settings.AppSettingsPageActivity

// Clicks of the settings screen: 0 = back arrow (close the screen), 1 = version line (no action in the code).
class SettingsClickListener(private val activity: AppSettingsPageActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.finish()
            else -> Unit
        }
    }
}
