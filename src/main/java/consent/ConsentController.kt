package consent

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

// Gets the user's consent (UMP) before ads are loaded; whatever the outcome, onResolved runs once.
class ConsentController(@JvmField val kind: Int) {
    var onResolved: (() -> Unit)? = null
    var consentInformation: ConsentInformation? = null
    private var resolved = false

    // The consent state is known: show the form if one is needed, then go on.
    fun onInfoUpdated(activity: Activity) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { resolve() }
    }

    fun onInfoUpdateFailed(error: FormError?) {
        resolve()
    }

    private fun resolve() {
        if (resolved) return
        resolved = true
        onResolved?.invoke()
    }
}
