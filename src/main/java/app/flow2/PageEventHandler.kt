package app.flow2

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of the host's events: 0 and 1 are the home bottom cards (value = home tab index; they act on
 * the current page's selected files when this host is the resumed one: 0 asks how to delete them,
 * 1 moves them to the recycle bin), 2 the selection mode, 3 `Pair(page tag, all selected)` from the pages.
 */
class PageEventHandler(val fragment: BaseViewerFragment, val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0, 1 -> {
                if (!fragment.isResumed) return
                val page = currentPage() ?: return
                val selected = ArrayList(page.listAdapter.selectedItems)
                if (selected.isEmpty()) return
                if (kind == 0) page.showActionSheet(selected) else page.processItems(selected, true)
            }
            2 -> {
                val selecting = value as Boolean
                fragment.showSelectionMode(selecting)
                fragment.getViewModel().overlayVisible.value = selecting
            }
            else -> {
                val pair = value as? Pair<*, *> ?: return
                val current = fragment.pagerAdapter ?: return
                val position = BaseViewerFragment.bindingOf(fragment).pager.currentItem
                val tag = current.getFragmentAt(position)?.tag
                if (tag == pair.first || "$position" == pair.first) {
                    BaseViewerFragment.bindingOf(fragment).actionIcon.isSelected = pair.second == true
                }
            }
        }
    }

    private fun currentPage(): BaseListFragment? {
        val adapter = fragment.pagerAdapter ?: return null
        return adapter.getFragmentAt(BaseViewerFragment.bindingOf(fragment).pager.currentItem)
    }
}
