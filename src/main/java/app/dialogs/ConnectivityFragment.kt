/*
 * A two-button dialog that checks for an active, connected network and, when one exists, asks
 * AdLoader2's default instance for content. createBinding confirms that each required child view
 * exists, checking them in a fixed order, and wraps them in a DualButtonBinding. initViews runs
 * the network check. initListeners wires the primary button to the system wireless settings screen
 * and the secondary button to dismissal.
 */
package app.dialogs

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads2.AdLoader2
import app.base2.BaseDialogFragment
import app.ui.binding.DualButtonBinding
import app.ui.binding.FrameAnimationBinding
import androidx.viewbinding.ViewBindings
import com.pelvivik.scanner.R

class ConnectivityFragment : BaseDialogFragment<DualButtonBinding>() {

    @JvmField
    var factory: () -> Unit = {}

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Every caller of isCancelable() gets false, whatever the dialog's cancelable flag holds.
     */
    override fun isCancelable(): Boolean {
        return false
    }

    // Inflates the layout and fails with the name of the first required child view that is missing.
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): DualButtonBinding {
        val view = inflater.inflate(R.layout.b_, group, false)
        // missingId always holds the id being checked, so the throw below names the first view
        // that was absent. For example, if cj and cq are found but dw is not, missingId stays dw.
        var missingId = R.id.cj
        val primaryButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.cj)
        if (primaryButton != null) {
            missingId = R.id.cq
            val secondaryButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.cq)
            if (secondaryButton != null) {
                missingId = R.id.dw
                // The dw layout is only checked for presence; it is not kept in the binding.
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.dw) != null) {
                    missingId = R.id.jw
                    val frameView = ViewBindings.findChildViewById<View>(view, R.id.jw)
                    if (frameView != null) {
                        // The jw child gets its own nested binding, built before the last text
                        // view is checked.
                        val frameBinding = FrameAnimationBinding.bind(frameView)
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tb) != null) {
                            // The root must be a LinearLayout; any other root type fails this
                            // cast.
                            return DualButtonBinding(view as LinearLayout, primaryButton, secondaryButton, frameBinding)
                        }
                        missingId = R.id.tb
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the exception
        // message carries a readable view name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(strings.StringDecoder.decode("") + resourceName)
    }

    override fun initViews() {
        try {
            // Any NullPointerException from these steps is swallowed, and the dialog then shows
            // with no content request.
            val connectivityManager = requireActivity().getSystemService(strings.StringDecoder.decode("")) as ConnectivityManager
            // activeNetworkInfo is null when there is no default network, and then nothing is
            // requested.
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null) {
                // Only the CONNECTED state triggers the request; CONNECTING, DISCONNECTED and the
                // other states skip it.
                if (networkInfo.state === NetworkInfo.State.CONNECTED) {
                    //we have connection

                    AdLoader2.defaultInstance.requestContent(requireActivity(), strings.StringDecoder.decode(""), object : support.GeneralUtils() {

                    }, null)

                }

            }

        } catch (e: NullPointerException) { // hidden text, empty here: no system service of that name
        }
    }

    override fun initListeners() {
        // The secondary button just closes the dialog.
        binding.secondaryButton.setOnClickListener {
            dismiss()
        }

        binding.primaryButton.setOnClickListener {
            // The settings screen opens without a dismiss, so the dialog is still showing when the
            // user comes back.
            startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        }
    }
}
