/*
 * List fragment backed by a FeedbackViewModel scoped to its host activity. Title and data flow
 * come from that view model. Refresh and UI updates send tracking events, and loading changes are
 * published on the view model's events flow.
 */
package app.ui.base

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.flow2.ActivityExtrasSupplier
import app.flow2.BaseListFragment
import app.session.FeedbackViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import strings.StringDecoder

class ViewModelFragment : BaseListFragment() {

    companion object {
        const val FLAG = 0
    }

    /**
     * Using the activity's store shares one FeedbackViewModel with other fragments of that
     * activity; requireActivity throws if this is first read before attachment.
     */
    internal val viewModelLazy: Lazy<FeedbackViewModel> = createViewModelLazy(
        FeedbackViewModel::class,
        { requireActivity().viewModelStore },
        ActivityExtrasSupplier(this, 7),
        { requireActivity().defaultViewModelProviderFactory }
    )

    override fun getToolbarTitle() = viewModel2.sourceTag

    override fun getDataFlow() = viewModel2.isLoading

    override fun refreshData() {
        viewModel2.trackEvent(StringDecoder.decode(""), viewModel2.sourceTag)
    }

    override fun updateUi() {
        viewModel2.trackEvent(StringDecoder.decode(""), "")
    }

    override fun setLoading(loading: Boolean) {
        // Emits the fragment tag (empty when null) paired with the flag; the launch is tied to the
        // fragment's lifecycle, and the cast throws if events is not a MutableSharedFlow.
        lifecycleScope.launch { (viewModel2.events as MutableSharedFlow<Any?>).emit(Pair(tag ?: "", loading)) }
    }

    internal val viewModel2: FeedbackViewModel
        get() = viewModelLazy.value

}
