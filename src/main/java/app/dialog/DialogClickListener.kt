/*
 * Handles both buttons of FileDetailsDialog. Action 0 only dismisses. Any other id logs actionUrl
 * as an analytics event when it is non-empty, runs onConfirm, then dismisses.
 */
package app.dialog

import android.text.TextUtils
import android.view.View
import app.analytics.Analytics

class DialogClickListener(
    val dialog: FileDetailsDialog,
    val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.actionUrl?.let { u ->
                    u.apply {
                        if (!TextUtils.isEmpty(this)) Analytics.logEvent(this)
                    }
                }
                // onConfirm runs before dismiss, while the dialog is still attached.
                dialog.onConfirm?.invoke()
                dialog.dismiss()
            }
        }
    }
}
