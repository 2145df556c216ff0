/*
 * Asks for a password in a dialog that back and outside touches cannot cancel. createBinding
 * inflates the layout and checks each required child, throwing with the missing view's resource
 * name. initViews logs the tracking event, sets the background, shows a shortened file name,
 * raises the keyboard and focuses the password field. initListeners attaches
 * PasswordDialogClickListener to both buttons, and typing hides the error text again. Callers set
 * the public fields before showing, since initViews reads them.
 */
package app.dialog

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.Analytics
import app.base2.BaseDialogFragment
import app.common.StringDecoder
import app.ui.binding.PasswordDialogBinding
import app.util.UiUtils
import androidx.viewbinding.ViewBindings
import android.view.View
import com.pelvivik.scanner.R
import com.pelvivik.scanner.ui.views.ed.PasswordEditText
import androidx.viewbinding.ViewBinding

class PasswordDialog : BaseDialogFragment<PasswordDialogBinding>() {
	@JvmField var trackingName: String? = null
	@JvmField var title: String? = null
	@JvmField var hint: String? = null
	/**
	 * Takes the entered password as a String; callers assign it, and this class never invokes it
	 * itself.
	 */
	@JvmField var onSubmit: ((String) -> Unit)? = null
	@JvmField var onCancel: (() -> Unit)? = null
	@JvmField var fileName: String? = null
	/**
	 * Chooses between two background colors for the root layout in initViews.
	 */
	@JvmField var showError = true
	/**
	 * Returning false makes canCancel false, so BaseDialogFragment sets isCancelable to false in
	 * onCreate.
	 */
	override fun isDialogCancelable(): Boolean {
		return false
	}

	override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
		val view = inflater.inflate(R.layout.be, container, false)
		val id = R.id.cj
		// Each lookup runs only when the view before it was found; the first missing view falls
		// through to a throw naming its resource. The ConstraintLayouts, the image and t9 must
		// exist, but they are not kept in the binding.
		val inflate = ViewBindings.findChildViewById(view, id) as AppCompatButton?
		if (inflate != null) {
			val id = R.id.cm
			val cm = ViewBindings.findChildViewById(view, id) as AppCompatButton?
			if (cm != null) {
				val id = R.id.dw
				val findViewById = ViewBindings.findChildViewById(view, id) as ConstraintLayout?
				if (findViewById != null) {
					val id = R.id.e3
					val findViewById2 = ViewBindings.findChildViewById(view, id) as ConstraintLayout?
					if (findViewById2 != null) {
						val id = R.id.im
						val findViewById3 = ViewBindings.findChildViewById(view, id) as AppCompatImageView?
						if (findViewById3 != null) {
							val id = R.id.t7
							val i = ViewBindings.findChildViewById(view, id) as AppCompatTextView?
							if (i != null) {
								val id = R.id.t9
								val i2 = ViewBindings.findChildViewById(view, id) as AppCompatTextView?
								if (i2 != null) {
									val id = R.id.ta
									val i3 = ViewBindings.findChildViewById(view, id) as AppCompatTextView?
									if (i3 != null) {
										val id = R.id.tb
										val i4 = ViewBindings.findChildViewById(view, id) as AppCompatTextView?
										if (i4 != null) {
											val id = R.id.tt
											val il = ViewBindings.findChildViewById(view, id) as PasswordEditText?
											if (il != null) {
												return  PasswordDialogBinding(
													view as LinearLayout,
													inflate,
													cm,
													i,
													i3,
													il)
											}
											val resourceName: String = view.resources.getResourceName(id)
											throw NullPointerException(StringDecoder.decode("") + resourceName)
										}
										val resourceName: String = view.resources.getResourceName(id)
										throw NullPointerException(StringDecoder.decode("") + resourceName)
									}
									val resourceName: String = view.resources.getResourceName(
										id)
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
		val resourceName: String = view.resources.getResourceName(id)
		throw NullPointerException(StringDecoder.decode("") + resourceName)
	}

	override fun initViews() {
		// Logs trackingName every time the view is set up.
		trackEvent(trackingName)
		(getBinding() as PasswordDialogBinding).rootLayout.setBackgroundResource(
			if (showError) R.color.es else R.color.et)
		fileName?.let {
			var name = it
			val length = name.length
			// Long names keep only their first and last 15 characters
			if (length > 30) {
				// A 40-character name keeps characters 0 to 14 and 25 to 39, joined by a string
				// from StringDecoder; a name of exactly 30 characters stays whole.
				name = name.substring(0, 15) + StringDecoder.decode("") + name.substring(length - 15, length)
			}
			(getBinding() as PasswordDialogBinding).fileNameText.text = getString(R.string.j_, name)
		}
		dialog?.window?.run {
			// Keeps the soft keyboard shown while the dialog window has focus.
			setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
		}
		(getBinding() as PasswordDialogBinding).passwordInput.run {
			// Focuses the custom input view first, then its inner passwordField, so that typing
			// goes into the field.
			requestFocus()
			passwordField.requestFocus()
		}
		(getBinding() as PasswordDialogBinding).passwordInput.setDoAfterTextChanged { _: Any? ->
			(getBinding() as PasswordDialogBinding).errorText.visibility = View.GONE
		}
	}

	override fun initListeners() {
		(getBinding() as PasswordDialogBinding).cancelButton.setOnClickListener(PasswordDialogClickListener(this, 0))
		(getBinding() as PasswordDialogBinding).confirmButton.setOnClickListener(PasswordDialogClickListener(this, 1))
	}

	/**
	 * let runs even when trackingName is null; TextUtils.isEmpty returns true for null, so the !!
	 * is reached only with a non-empty string.
	 */
	fun trackEvent(trackingName: String?) {
		trackingName.let {
			if (!TextUtils.isEmpty(it)) {
				Analytics.logEvent(it!!)
			}
		}
	}

	/**
	 * Passes the negated flag to UiUtils.visibilityOf for the error text, and dismisses the dialog
	 * when show is true.
	 */
	fun showProgress(show: Boolean) {
		(getBinding() as PasswordDialogBinding).errorText.visibility = UiUtils.visibilityOf(!show)
		if (show) dismiss()
	}
}
