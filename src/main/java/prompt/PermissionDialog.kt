/*
 * Shows a decoded message with OK and cancel buttons. Only OK calls onConfirm, and cancel just
 * closes the dialog.
 */
package prompt

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import strings.StringDecoder

// Asks the user to grant storage access; the confirm button runs onConfirm.
class PermissionDialog : DialogFragment() {
    /**
     * Set this before showing the dialog; the default does nothing. It is a plain field, so a
     * dialog recreated by the system falls back to the empty action.
     */
    var onConfirm: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(StringDecoder.decode(""))
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    /**
     * The dialog is shown with no tag, so it can't be looked up by tag later.
     */
    fun show(manager: FragmentManager) {
        show(manager, null)
    }
}
