/*
 * Keeps only items marked archived in their extras and orders them by their stored timestamp,
 * serving one shared list for every position; the loading, refresh and UI hooks do nothing.
 */
package items

import app.data.RecordInfo
import app.flow2.BaseListFragment
import strings.StringDecoder

/** List page of the recently opened documents of one type, newest first. */
class ItemFragment : BaseListFragment() {

    private val recentItems = ArrayList<RecordInfo>()

    override fun getToolbarTitle(): String = StringDecoder.decode("")

    override fun getItemsAt(position: Int): ArrayList<RecordInfo> = recentItems

    override fun getDataFlow() = getViewModel().overlayVisible

    override fun setLoading(isLoading: Boolean) {
    }

    override fun refreshData() {
    }

    override fun updateUi() {
    }

    override fun shouldIncludeItem(item: RecordInfo): Boolean = item.extras?.archived == true

    /**
     * Items with no extras or no timestamp count as 0, so they sort last.
     */
    override fun transformItems(items: List<RecordInfo>): List<RecordInfo> =
        items.sortedByDescending { it.extras?.timestamp ?: 0L }

    companion object {
        const val KEY = 0
    }
}
