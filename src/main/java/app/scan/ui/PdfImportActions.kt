package app.scan.ui

import android.content.IntentSender
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.layout.ToolEntry
import app.strings.StringDecoder
import com.pelvivik.scanner.ui.select.singleselect.SingleSelectPageActivity
import support.ActivityNav

// Callbacks of the import tab: 0 = a tool entry clicked (the one-PDF picker for its tool, the file picker, or
// storage access, then the scanner), 1 = result of the storage-permission request, 2 = the scanner's start IntentSender is ready.
class PdfImportActions(private val fragment: PdfImportFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> if (value is ToolEntry && value.tool != null) {
                fragment.startActivity(ActivityNav.putExtras(ActivityNav.intentFor(SingleSelectPageActivity::class.java), Pair(StringDecoder.decode(""), value.tool)))
            } else if (value == ToolEntry.PICK) {
                @Suppress("UNCHECKED_CAST")
                (fragment.mediaLauncher as ActivityResultLauncher<String>?)?.launch("application/pdf")
            } else if (app.permission.StoragePermissions.hasStoragePermission(fragment.requireContext())) {
                fragment.startDocumentScanner()
            } else {
                InitAction(fragment, 0).invoke()
            }
            1 -> if (value == true) fragment.listener.invoke()
            else -> {
                @Suppress("UNCHECKED_CAST")
                val launcher = fragment.documentLauncher as ActivityResultLauncher<IntentSenderRequest>?
                launcher?.launch(IntentSenderRequest.Builder(value as IntentSender).build())
            }
        }
    }
}
