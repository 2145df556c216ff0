/*
 * Wraps one Dialog that shows only an indeterminate spinner; show and dismiss may be called
 * repeatedly.
 */
package widget

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar

// A small modal spinner shown while the viewer works (search, password checks).
class ProgressDialog(activity: Activity) {
    private val dialog = Dialog(activity).apply {
        // Not cancelable, so back presses and outside taps do not close it; only dismiss does.
        setCancelable(false)
        setContentView(ProgressBar(activity).apply { isIndeterminate = true })
        // A transparent window background leaves just the spinner visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        // Checking isShowing first makes an extra dismiss, or a dismiss with no show before it, do
        // nothing.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun hideProgress() {
        dismiss()
    }
}
