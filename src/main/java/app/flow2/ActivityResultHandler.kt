/*
 * Handles results from a SplitPagerFragment's activity-result launchers, with the branch chosen by
 * variant. Variant 0 treats the result as a permission grant or denial. Any other variant treats
 * it as an IntentSender and relaunches it through the fragment's picker launcher.
 */
package app.flow2

import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import app.permission.StoragePermissionManager
import app.permission.StoragePermissions

class ActivityResultHandler(val owner: SplitPagerFragment, val variant: Int) : Function1<Any?, Unit> {
    override fun invoke(result: Any?): Unit {
        when (variant) {
            0 -> {
                // A non-Boolean result makes this cast throw. On denial, false is reported only
                // when StoragePermissionManager.canWriteLegacy also returns false.
                if (result as Boolean) {
                    owner.onLoaded.invoke()
                    owner.getViewModel().onPermissionResult(true)
                } else {
                    if (!StoragePermissionManager.canWriteLegacy(owner.activity)) {
                        owner.getViewModel().onPermissionResult(false)
                    }
                }
            }
            else -> {
                val request = IntentSenderRequest.Builder(result as IntentSender).build()
                (owner.pickerLauncher).launch(request)
            }
        }
    }
}
