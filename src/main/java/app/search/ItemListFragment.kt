/*
 * Lists records for one page of a tabbed screen. Its items, title, loading flow and analytics come
 * from a TabViewModel shared across the activity. The page index picks which model list to show,
 * and only pinned records are kept.
 */
package app.search

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.common.StringDecoder
import app.data.RecordInfo
import app.flow2.BaseListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ItemListFragment : BaseListFragment() {

    /**
     * Scoped to the activity, so TabbedFragment and every page see the same lists and flows.
     */
    private val viewModel: TabViewModel by activityViewModels()

    fun getViewModel3(): TabViewModel = viewModel

    override fun getToolbarTitle() = viewModel.query

    /**
     * Indices 1 to 4 map to the four tab lists. Any other index, including FIRST_TAB (0), falls
     * back to allItems.
     */
    override fun getItemsAt(pageIndex: Int): ArrayList<RecordInfo> {
        return when (pageIndex) {
            1 -> viewModel.firstTabItems
            2 -> viewModel.secondTabItems
            3 -> viewModel.thirdTabItems
            4 -> viewModel.fourthTabItems
            else -> viewModel.allItems
        }
    }

    override fun getDataFlow() = viewModel.loading

    override fun setLoading(isLoading: Boolean) {
        // Runs in lifecycleScope, so the load is cancelled when this fragment's lifecycle ends.
        lifecycleScope.launch {
            loadItems(this@ItemListFragment, isLoading)
        }
    }

    override fun refreshData() {
        viewModel.logEvent(StringDecoder.decode(""), viewModel.query)
    }

    override fun shouldIncludeItem(item: RecordInfo): Boolean {
        // Records whose extras are null, or whose pinned flag is false or null, are left out.
        return item.extras?.pinned == true
    }

    override fun updateUi() {
    }

    companion object {
        const val FIRST_TAB = 0
    }
}
