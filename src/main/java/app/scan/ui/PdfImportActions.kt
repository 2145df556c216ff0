package app.scan.ui

import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest

// Callbacks of the import tab: 0 = a tool entry clicked (storage access, then the scanner),
// 1 = result of the storage-permission request, 2 = the scanner's start IntentSender is ready.
class PdfImportActions(private val fragment: PdfImportFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> if (app.permission.StoragePermissions.hasStoragePermission(fragment.requireContext())) {
                fragment.startDocumentScanner()
            } else {
                InitAction(fragment, 0).invoke()
            }
            1 -> if (value == true) fragment.listener.invoke()
            else -> {
                @Suppress("UNCHECKED_CAST")
                val launcher = fragment.documentLauncher as androidx.activity.result.ActivityResultLauncher<IntentSenderRequest>?
                launcher?.launch(IntentSenderRequest.Builder(value as IntentSender).build())
            }
        }
    }
}
