package app.flow2

import android.view.View
import app.data.RecordInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector feeding a list page: kind 0 gets the documents of the page's type (kept to the page's own
 * items when the page filters them, sorted its own way when it has one), kind 1 the selection mode.
 */
class ListUpdateHandler(val fragment: BaseListFragment, val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                var items = (value as? List<*>)?.filterIsInstance<RecordInfo>() ?: return
                val filter = fragment.filterState
                if (filter.isFilterData) {
                    items = items.filter { fragment.shouldIncludeItem(it) }
                }
                if (filter.isCustomSort) {
                    items = fragment.transformItems(items)
                }
                if (filter.isFilterData || filter.isCustomSort) {
                    val own = fragment.getItemsAt(filter.fileType)
                    own.clear()
                    own.addAll(items)
                }
                fragment.listAdapter.updateItems(items)
                fragment.getBinding().progress.visibility = View.GONE
            }
            else -> {
                val selecting = value as? Boolean ?: return
                val adapter = fragment.listAdapter
                adapter.filterActive = selecting
                if (!selecting) {
                    fragment.setAllSelected(false)
                }
                adapter.notifyDataSetChanged()
            }
        }
    }
}
