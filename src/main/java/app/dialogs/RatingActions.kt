package app.dialogs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

// The rating the user gave goes to the dialog's callback (feedback below 4 stars, the store otherwise).
fun RatingFragment.startReview() {
    factory(binding.ratingBar.rating)
}

// Opens the app's page in the store app (or, with inBrowser, through any app that handles the link).
fun Fragment.openPlaystore(inBrowser: Boolean) {
    val context = requireContext()
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
    if (!inBrowser) intent.setPackage("com.android.vending")
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        if (!inBrowser) openPlaystore(true)
    }
}
