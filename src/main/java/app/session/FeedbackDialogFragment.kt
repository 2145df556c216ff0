/*
 * Fragment that gives its base viewer a loading flag, a one-page pager and an event flow from
 * FeedbackViewModel, sends its lifecycle hooks to analytics, and shows a guide popup anchored on
 * the action icon. loadData schedules the guide while a stored flag is still false. DialogCallback
 * toggles HomeViewModel.bannerShown while the guide is visible, and DismissDelayCoroutine closes
 * and reshows it without logging through the dialog field.
 */
package app.session

import androidx.fragment.app.viewModels
import app.ads.AdType
import app.events.EventTracker
import app.flow2.BaseViewerFragment
import app.guide.CloseAction
import app.guide.DismissAction
import app.guide.GuideBuilder
import app.guide.GuideDialog
import app.guide.TextAction
import app.home.HomeViewModel
import app.log.Logger
import app.pdf.files.KeyValueStore
import app.readonly.Maps
import androidx.lifecycle.lifecycleScope
import app.home.runBody
import app.search.SectionPagerAdapter
import app.text.StringDecoder
import app.ui.binding.FeedbackBinding
import app.analytics.Analytics
import com.pelvivik.scanner.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class FeedbackDialogFragment : BaseViewerFragment() {

    companion object {
        @JvmField
        val LOG = Logger()
    }

    /**
     * This holds the latest guide built by showDialog, and each call overwrites it; reportAndClose
     * and DismissDelayCoroutine dismiss through it.
     */
    var dialog: GuideDialog? = null

    private val feedbackViewModel: FeedbackViewModel by viewModels()
    /**
     * viewModels() scopes both models to this fragment, so this HomeViewModel instance is tied to
     * the fragment, not to the activity.
     */
    private val sharedViewModel: HomeViewModel by viewModels()

    override fun getLoadingState(): MutableStateFlow<Boolean> {
        return getFeedbackModel().isLoading
    }

    override fun createPagerAdapter(): SectionPagerAdapter {
        return SectionPagerAdapter(childFragmentManager, lifecycle, 1)
    }

    override fun getPageFlow(): Flow<Any?> {
        return getFeedbackModel().events
    }

    override fun onContentReady() {
        getFeedbackModel().trackEvent(StringDecoder.decode(""), getFeedbackModel().sourceTag)
    }

    override fun onContentLoading() {
        // Unlike the other hooks, this goes straight to EventTracker and skips trackEvent's
        // empty-source check.
        EventTracker.logEvent(StringDecoder.decode(""), getFeedbackModel().sourceTag)
    }

    override fun onPageClick() {
        getFeedbackModel().trackEvent(StringDecoder.decode(""), getFeedbackModel().sourceTag)
    }

    override fun onSelectionCleared() {
        getFeedbackModel().trackEvent(StringDecoder.decode(""), getFeedbackModel().sourceTag)
    }

    fun getFeedbackModel(): FeedbackViewModel {
        return feedbackViewModel
    }

    fun getSharedModel(): HomeViewModel {
        return sharedViewModel
    }

    override fun loadData() {
        var alreadyShown by KeyValueStore(StringDecoder.decode(""), false)
        if (!alreadyShown) {
            val binding = getBinding() as FeedbackBinding
            // This is posted on the root view with a 500 ms delay, and the guide is built with
            // logging on.
            binding.root.postDelayed({ showDialog(true) }, 500L)
        }
    }

    override fun initData() {
        super.initData()
        // super.initData runs first, and the coroutine belongs to lifecycleScope, so it is
        // cancelled when the fragment's lifecycle is destroyed.
        lifecycleScope.launch { runBody(LoadCoroutine(this@FeedbackDialogFragment, null)) }
    }

    fun reportAndClose(source: String) {
        Analytics.logEvent(
            StringDecoder.decode(""),
            AdType.EVENT,
            Maps.of(Pair(StringDecoder.decode(""), source))
        )
        val binding = getBinding() as FeedbackBinding
        // This fires the action icon's click listener as if tapped, before the guide is closed.
        binding.actionIcon.performClick()
        dialog?.dismiss()
    }

    fun showDialog(logEnabled: Boolean) {
        try {
            val builder = GuideBuilder()
            val binding = getBinding() as FeedbackBinding
            builder.setAnchor(binding.actionIcon)
                .setPopupAction(DismissAction())
                .setPopupAction(
                    TextAction(
                        getString(R.string.f4),
                        ActionInvoker(this, 0)
                    )
                )
                .setPopupAction(CloseAction(ActionInvoker(this, 1)))
                .setShowOrder(1)
                .setListener(DialogCallback(this, logEnabled))
                .setRadius(150)
                .setPadding(8)
                .setRound()
            // dialog is assigned before show, so if requireActivity throws for a detached
            // fragment, the catch below stops it and the field still holds the unshown guide.
            dialog = builder.build()
            dialog?.show(requireActivity())
        } catch (t: Exception) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            t.message
        }
    }
}
