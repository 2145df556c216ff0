/*
 * Forwards to RecycleBinActivity.start, passing whether the bin was opened from home.
 */
package launchers

import android.app.Activity
import com.pelvivik.scanner.ui.recycle.RecycleBinActivity

// Opens the recycle bin.
object RecycleBinLauncher {
    @JvmStatic
    fun open(fromHome: Boolean, activity: Activity) {
        RecycleBinActivity.start(fromHome, activity)
    }
}
