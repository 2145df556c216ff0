package merging

import app.ads2.AdLoader2
import app.viewmodel.ActivityAdListener
import com.pelvivik.scanner.ui.merge.loading.MergingPageActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** When the progress animation has ended, shows the ad of the merging screen; its end continues to the viewer. */
class CollectMergingStateCoroutine(
    private val activity: MergingPageActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        viewModel.finished.collect { done ->
            if (done) {
                AdLoader2.loadAdView(AdLoader2.defaultInstance, activity, viewModel.adUnit, ActivityAdListener(activity, 2), 0, null, null, 56)
            }
        }
    }
}
