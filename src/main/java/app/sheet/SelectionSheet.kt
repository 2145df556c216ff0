package app.sheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Progress sheet shown while selected documents are deleted or moved; [callback] runs once when it closes. */
class SelectionSheet : BottomSheetDialogFragment() {
    @JvmField
    var callback: (() -> Any?)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(inflater.context).apply { isIndeterminate = true }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val action = callback
        callback = null
        action?.invoke()
    }
}
