/*
 * Shows a dialog the user cannot cancel. It binds five child views from its layout by id, records
 * in a key-value store that it was shown and when, and colors one accent string inside the title.
 * createBinding must succeed before initViews and initListeners read `binding`. showDialog logs an
 * analytics event after the base class shows the dialog.
 */
package app.dialogs2

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.analytics.Analytics
import app.base2.BaseDialogFragment
import app.common.StringDecoder
import app.pdf.files.KeyValueStore
import app.ui.binding.OnboardingBinding
import com.pelvivik.scanner.R

class OnboardingFragment : BaseDialogFragment<OnboardingBinding>() {

    @JvmField
    var viewBindingFactory: () -> Any? = {}

    override fun isDialogCancelable(): Boolean = false

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.b8, group, false)
        // `id` always holds the view being looked up. If a lookup fails, the exception then names
        // that missing view, so each branch advances `id` before it searches.
        var id = R.id.cl
        val closeImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.cl)
        if (closeImage != null) {
            id = R.id.d4
            val actionButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.d4)
            if (actionButton != null) {
                id = R.id.ii
                // This image is only checked for presence. It is not passed into the binding.
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ii) != null) {
                    id = R.id.sr
                    val messageText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.sr)
                    if (messageText != null) {
                        id = R.id.tb
                        val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tb)
                        if (titleText != null) {
                            // The root must be a LinearLayout, or the cast throws
                            // ClassCastException.
                            return OnboardingBinding(view as LinearLayout, closeImage, actionButton, messageText, titleText)
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message ends with the full resource name
        // of the first missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    override fun initViews() {
        // Assigning through the KeyValueStore delegate writes the value to the store. Reading it
        // gives 0L when nothing has been written yet.
        var lastShownAt by KeyValueStore(StringDecoder.decode(""), 0L)
        lastShownAt = System.currentTimeMillis()

        // Set to true on every call, not only the first.
        var wasShown by KeyValueStore(StringDecoder.decode(""), false)
        wasShown = true

        // The same accent string is substituted into both the title and the message format
        // strings.
        val accentColorString = getString(R.string.a7)
        val title = getString(R.string.l3, accentColorString)
        val description = getString(R.string.l2, accentColorString)

        val titleSpan = SpannableString(title)
        // Finds the first case-sensitive occurrence. The result is -1 if the formatted title does
        // not contain the accent string.
        val startIndex = titleSpan.indexOf(accentColorString, 0, false)

        // Both texts are assigned only when the accent string is found. Otherwise the title and
        // message keep whatever the layout set.
        if (startIndex != -1) {
            // For example, title "Try Pro" with accent "Pro" gives start 4 and end 7.
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking the color.
            val endIndex = startIndex + accentColorString.length
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.qu))
            titleSpan.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.titleText.text = titleSpan
            binding.messageText.text = description
        }
    }

    override fun initListeners() {
        // Both views share one listener type, and the second argument (0 for close, 1 for action)
        // tells the taps apart.
        binding.closeImage.setOnClickListener(DialogClickListener(this, 0))
        binding.actionButton.setOnClickListener(DialogClickListener(this, 1))
    }

    override fun showDialog(manager: FragmentManager) {
        // The event is logged only after the base class has shown the dialog. It carries no ad
        // type, no params and the flag value 14.
        super.showDialog(manager)
        Analytics.logEvent(StringDecoder.decode(""), null, null, 14)
    }

    companion object {
        /** The property references of this dialog, for Java callers that read them. */
        @JvmField
        val PROPERTIES: Array<kotlin.reflect.KProperty<*>> = emptyArray()

        /**
         * Refers to the same empty array as PROPERTIES.
         */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = PROPERTIES
    }
}
