package welcome

import com.pelvivik.scanner.ui.welcome.AppWelcomePageActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Once the splash progress has finished, goes on to the next screen.
class WelcomeProceedJob(
    private val activity: AppWelcomePageActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.awaitLoaded()
        AppWelcomePageActivity.launchNextScreen(activity)
    }
}
