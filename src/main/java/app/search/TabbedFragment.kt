/*
 * A pager screen backed by the activity-shared TabViewModel. It builds the section adapter and
 * reports page clicks, cleared selections and content state as analytics events carrying the
 * query. It also gives the base viewer the model's event and loading flows.
 */
package app.search

import androidx.fragment.app.activityViewModels
import app.common.StringDecoder
import app.events.EventLogger
import app.flow2.BaseViewerFragment
import com.pelvivik.scanner.R

class TabbedFragment : BaseViewerFragment() {

    private val viewModel: TabViewModel by activityViewModels()

    /**
     * Passing childFragmentManager and this fragment's lifecycle makes the pages owned by this
     * fragment, not by the activity.
     */
    override fun createPagerAdapter(): SectionPagerAdapter {
        return SectionPagerAdapter(
            childFragmentManager,
            lifecycle,
            0
        )
    }

    override fun onPageClick() {
        viewModel.logEvent(StringDecoder.decode(""), viewModel.query)
    }

    override fun onSelectionCleared() {
        viewModel.logEvent(StringDecoder.decode(""), viewModel.query)
    }

    override fun onContentLoading() {
        // Unlike the other callbacks, this goes through EventLogger instead of the model. It
        // therefore skips the model's ad-type and flag choice.
        EventLogger.logEvent(StringDecoder.decode(""), viewModel.query)
    }

    override fun onContentReady() {
        viewModel.logEvent(StringDecoder.decode(""), viewModel.query)
    }

    override fun getTitleRes(): Int = R.string.m8

    override fun getPageFlow() = viewModel.events

    override fun getLoadingState() = viewModel.loading
}
