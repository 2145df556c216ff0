package dialogs

import androidx.lifecycle.lifecycleScope
import app.home.showReviewDialogCoroutine
import com.pelvivik.scanner.ui.home.HomePageActivity
import kotlinx.coroutines.launch

/** Shows the app-rating dialog when the stored flag asks for it. */
object RatingDialogs {
    @JvmStatic
    fun show(activity: HomePageActivity) {
        activity.lifecycleScope.launch { showReviewDialogCoroutine(activity) }
    }
}
