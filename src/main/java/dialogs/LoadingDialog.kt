package dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

// A modal spinner shown while a document opens. Once its view exists it runs [callback]
// (the office viewer passes the step that opens the file).
class LoadingDialog : DialogFragment() {

    @JvmField
    var callback: (() -> Unit)? = null

    init {
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = FrameLayout(inflater.context)
        frame.addView(
            ProgressBar(inflater.context),
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
        return frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callback?.let { action ->
            callback = null
            action()
        }
    }

    // Takes the dialog off the screen without removing the fragment.
    fun hide() {
        dialog?.hide()
    }

    override fun dismiss() {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }
}
