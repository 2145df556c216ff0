/*
 * Shows a confirmation dialog about one file. createBinding inflates the layout and checks each
 * required child, throwing with the resource name of the missing one. initViews logs the tracking
 * name and fills the file row and message, and initListeners wires cancel and confirm through
 * DialogClickListener. Callers set the public fields before showing, because they are read only in
 * initViews and on click. BaseDialogFragment makes this dialog non-cancelable.
 */
package app.dialog

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.Analytics
import app.base2.BaseDialogFragment
import app.common.StringDecoder
import app.data.DocumentTypes
import app.data.RecordInfo
import app.ui.binding.ActionDialogBinding
import app.ui.binding.ImageTextBinding
import app.util.FormatUtils
import app.util.UiUtils
import androidx.viewbinding.ViewBindings
import com.pelvivik.scanner.R
import androidx.viewbinding.ViewBinding

class FileDetailsDialog : BaseDialogFragment<ActionDialogBinding>() {
	/**
	 * Logged as an analytics event when confirm is pressed, if it is non-empty.
	 */
	@JvmField var actionUrl: String? = null
	@JvmField var fileInfo: RecordInfo? = null
	@JvmField var message: String? = null
	/**
	 * Logged as an analytics event each time initViews runs, if it is non-empty.
	 */
	@JvmField var trackingName: String? = null
	override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
		// Inflates with the fragment's own layoutInflater rather than the inflater parameter.
		val view = layoutInflater.inflate(R.layout.bb, container, false)
		val id = R.id.cl
		// Each lookup runs only when the previous one succeeded; the first missing view falls
		// through to a throw naming its resource. Only the two buttons, the image-text row and the
		// tb text view go into the binding; the other lookups just require those views to exist.
		val cl = ViewBindings.findChildViewById(view, id) as AppCompatButton?
		if (cl != null) {
			val id = R.id.cz
			val inflate = ViewBindings.findChildViewById(view, id) as AppCompatButton?
			if (inflate != null) {
				val id = R.id.dw
				val findViewById = ViewBindings.findChildViewById(view, id) as ConstraintLayout?
				if (findViewById != null) {
					val id = R.id.e3
					val findViewById2 = ViewBindings.findChildViewById(view, id) as ConstraintLayout?
					if (findViewById2 != null) {
						val id = R.id.im
						val findViewById3 = ViewBindings.findChildViewById(view, id) as AppCompatImageView?
						if (findViewById3 != null) {
							val id = R.id.k1
							val findViewById4 = ViewBindings.findChildViewById<android.view.View>(view, id)
							if (findViewById4 != null) {
								val imageText = ImageTextBinding.bind(findViewById4)
								val id = R.id.tb
								val tb = ViewBindings.findChildViewById(view, id) as AppCompatTextView?
								if (tb != null) {
									return ActionDialogBinding(
											view as LinearLayout,
											cl,
											inflate,
											imageText,
											tb)
								}
								val resourceName: String = view.resources.getResourceName(id)
								throw NullPointerException(StringDecoder.decode("") + resourceName)
							}
							val resourceName: String = view.resources.getResourceName(id)
							throw NullPointerException(StringDecoder.decode("") + resourceName)
						}
						val resourceName: String = view.resources.getResourceName(id)
						throw NullPointerException(StringDecoder.decode("") + resourceName)
					}
					val resourceName: String = view.resources.getResourceName(id)
					throw NullPointerException(StringDecoder.decode("") + resourceName)
				}
				val resourceName: String = view.resources.getResourceName(id)
				throw NullPointerException(StringDecoder.decode("") + resourceName)
			}
			val resourceName: String = view.resources.getResourceName(id)
			throw NullPointerException(StringDecoder.decode("") + resourceName)
		}
		val resourceName: String = view.resources.getResourceName(id)
		throw NullPointerException(StringDecoder.decode("") + resourceName)
	}

	override fun initViews() {
		trackingName?.let {
			it.apply {
				if (!TextUtils.isEmpty(this)) Analytics.logEvent(this)
			}
		}
		fileInfo?.let { info ->
			(getBinding() as ActionDialogBinding).fileItem.subtitle.text = info.title
			// Formats startTime as a timestamp and endTime as a file size, joined by a fixed
			// string from StringDecoder.
			val caption = FormatUtils.formatTimestamp(info.startTime) +
					StringDecoder.decode("") + FormatUtils.formatFileSize(info.endTime)
			(getBinding() as ActionDialogBinding).fileItem.title.text = caption
			(getBinding() as ActionDialogBinding).fileItem.icon4.setImageResource(
					DocumentTypes.getIconRes(DocumentTypes.getFileTypeCode(info.sourceUrl ?: "")))
			(getBinding() as ActionDialogBinding).fileItem.icon2.visibility =
					UiUtils.visibilityOf(info.completed)
		}
		// When message is null, the text keeps whatever the layout sets.
		message?.let { m -> (getBinding() as ActionDialogBinding).messageText.text = m }
	}

	override fun initListeners() {
		(getBinding() as ActionDialogBinding).cancelButton.setOnClickListener(DialogClickListener(this, 0))
		(getBinding() as ActionDialogBinding).confirmButton.setOnClickListener(DialogClickListener(this, 1))
	}

	/**
	 * Invoked by DialogClickListener on confirm, before the dialog is dismissed.
	 */
	@JvmField var onConfirm: (() -> Unit)? = null
}
