/*
 * A rating dialog that records when it was built and sends the user either to a review flow or to
 * the store listing. createBinding checks seven child ids in a fixed order and keeps four of the
 * views in a RatingBinding. initViews writes the current time through a KeyValueStore delegate.
 * initListeners makes both the button and the icon dismiss the dialog once their own action has
 * run.
 */
package app.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base2.BaseDialogFragment
import app.pdf.files.KeyValueStore
import app.ui.binding.RatingBinding
import androidx.viewbinding.ViewBindings
import com.pelvivik.scanner.R

class RatingFragment : BaseDialogFragment<RatingBinding>() {

    @JvmField
    var factory: (Float) -> Unit = {}

    companion object {
        // The fragment's properties, as the Java click handler reads them.
        @JvmField
        val PROPERTIES: Array<kotlin.reflect.KProperty<*>> = arrayOf(RatingFragment::factory, RatingFragment::binding)
    }

    // Inflates the layout and fails with the name of the first required child view that is missing.
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): RatingBinding {
        val view = inflater.inflate(R.layout.bi, group, false)
        // missingId moves forward before each lookup, so the exception names the first id that was
        // not found. For example, if the ratingBar id oe is absent, the message names oe.
        var missingId = R.id.cl
        val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.cl)
        if (icon != null) {
            missingId = R.id.d1
            val button = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.d1)
            if (button != null) {
                missingId = R.id.dw
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.dw) != null) {
                    missingId = R.id.e3
                    // The dw and e3 layouts are only checked for presence and are not kept in the
                    // binding.
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.e3) != null) {
                        missingId = R.id.oe
                        val ratingBar = ViewBindings.findChildViewById<AppCompatRatingBar>(view, R.id.oe)
                        if (ratingBar != null) {
                            missingId = R.id.sa
                            // The sa and tb text views are likewise checked for presence only.
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.sa) != null) {
                                missingId = R.id.tb
                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tb) != null) {
                                    // The root must be a ConstraintLayout. The binding keeps the
                                    // icon, button and ratingBar.
                                    return RatingBinding(view as ConstraintLayout, icon, button, ratingBar)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(strings.StringDecoder.decode("") + resourceName)
    }

    override fun initViews() {
        // Records the current time in the key-value store.
        var rateDate by KeyValueStore(strings.StringDecoder.decode(""), 0L)
        rateDate = System.currentTimeMillis()
    }

    override fun initListeners() {
        binding.run {
            button.setOnClickListener {
                // startReview runs before dismiss, while the fragment is still attached.
                startReview()
                dismiss()
            }

            icon.setOnClickListener {
                // The icon opens the store listing with false as its flag, then closes the dialog.
                openPlaystore(false)
                dismiss()
            }

        }
    }
}
