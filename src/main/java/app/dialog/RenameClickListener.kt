/*
 * Handles the rename dialog's buttons. Action 0 dismisses. Any other id renames the file at
 * prefill.subtitle to the typed name in the same folder and has FileUtils scan both the old and
 * new paths. It then saves settings in the background, updates prefill, calls onDismiss and
 * closes. Blank input, a null prefill or a failed rename leaves the dialog open and changes
 * nothing.
 */
package app.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import app.pdf.files.FileUtils
import app.ui.binding.DialogBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

class RenameClickListener(
	val dialog: PrefilledTextDialog,
	val actionId: Int
) : View.OnClickListener {
	override fun onClick(view: View) {
		when (actionId) {
			0 -> {
				dialog.dismiss()
			}
			else -> {
				val text = ((dialog.binding as DialogBinding).searchBar.inputField as AppCompatEditText).text
				if (!text.isNullOrBlank() && dialog.prefill != null) {
					val name = text.toString()
					// Rename inside the same folder; an empty path means the rename failed
					val file = File(dialog.prefill!!.subtitle)
					val renamedFile = File(file.parent, name)
					// The rename is skipped when the source file is gone or a file with the new
					// name already exists.
					val newPath = if (file.exists() && !renamedFile.exists() && file.renameTo(renamedFile)) {
						FileUtils.scanFiles(arrayOf(file.absolutePath, renamedFile.absolutePath))
						renamedFile.path
					} else {
						""
					}
					if (!newPath.isBlank()) {
						dialog.prefill!!.extras?.let {
							// Starts only when prefill has extras; it runs in the dialog's
							// lifecycleScope, so it is cancelled if the dialog is destroyed.
							dialog.lifecycleScope.launch(block = SaveSettingsCoroutine(it, newPath, name, null) as suspend CoroutineScope.() -> Unit)
						}
						// prefill is changed in place, so anything holding the same object sees
						// the new name and path.
						dialog.prefill!!.title = name
						dialog.prefill!!.subtitle = newPath
						dialog.onDismiss.invoke()
						dialog.dismiss()
					}

				}
			}
		}
	}
}
