/*
 * A non-cancelable dialog holding an indeterminate spinner, closed through hide, which then runs
 * the pending callback.
 */
package loading

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

// Waiting dialog shown while an interstitial loads; hide() closes it and runs [onFinish].
class ConfirmDialog : DialogFragment() {
    @JvmField
    var onFinish: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps do not close it.
        isCancelable = false
        return Dialog(requireContext()).apply {
            setContentView(ProgressBar(context).apply { isIndeterminate = true })
        }
    }

    fun hide() {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
        val action = onFinish
        // Cleared before running, so the callback fires at most once even if hide is called again.
        onFinish = null
        action?.invoke()
    }
}
