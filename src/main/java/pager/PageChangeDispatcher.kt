/*
 * Each event casts [target] according to [mode], so a target of the wrong type throws
 * ClassCastException on the first event that uses it. Mode 1 forwards every event to the listed
 * callbacks in list order and turns a ConcurrentModificationException into an
 * IllegalStateException that keeps it as its cause. Mode 0 reacts only to scroll state changes and
 * page selection. Other modes react only to page selection, computing whether every item of the
 * current page is selected and applying that in the fragment's lifecycleScope.
 */
package pager

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.ViewPagerBinding
import app.flow2.BaseViewerFragment
import java.util.ConcurrentModificationException
import kotlinx.coroutines.launch

/**
 * Page change callback whose behaviour depends on [mode]:
 * 0 refreshes a [PageLifecycleUpdater], 1 dispatches every event to a list of callbacks,
 * any other value updates the selection state of a [BaseViewerFragment] when a page is selected.
 */
@Suppress("UNCHECKED_CAST")
class PageChangeDispatcher(
    val target: Any,
    val mode: Int
) : ViewPager2.OnPageChangeCallback() {

    /**
     * Starts with an empty list of initial capacity 3 in mode 1, so events reach no one until
     * callbacks are added to [target].
     */
    constructor() : this(ArrayList<ViewPager2.OnPageChangeCallback>(3), 1)

    /**
     * Only mode 1 reacts to scrolling; every other mode ignores it.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (mode) {
            // A callback that adds to or removes from the list during the loop makes the iterator
            // throw, which is rethrown as IllegalStateException.
            1 -> try {
                for (t in target as List<ViewPager2.OnPageChangeCallback>) {
                    t.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
            else -> Unit
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (mode) {
            // Mode 0 refreshes with false on every scroll state change as well as on page
            // selection.
            0 -> (target as PageLifecycleUpdater).update(false)
            1 -> try {
                for (t in target as List<ViewPager2.OnPageChangeCallback>) {
                    t.onPageScrollStateChanged(state)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
            else -> Unit
        }
    }

    override fun onPageSelected(position: Int) {
        when (mode) {
            0 -> (target as PageLifecycleUpdater).update(false)
            1 -> try {
                for (t in target as List<ViewPager2.OnPageChangeCallback>) {
                    t.onPageSelected(position)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
            else -> {
                // In this branch target must be a BaseViewerFragment; with no pager adapter
                // nothing is launched.
                val fragment = target as BaseViewerFragment
                val adapter = fragment.pagerAdapter
                if (adapter != null) {
                    // true when every item of the current page's list is selected
                    var allSelected = false
                    // Uses the pager's currentItem rather than the position argument to find the
                    // page.
                    val page = adapter.getFragmentAt((fragment.binding as ViewPagerBinding).pager.currentItem)
                    if (page != null) {
                        val listAdapter = page.listAdapter
                        // For example 5 items with 5 selected gives true, while 0 items with 0
                        // selected stays false because of the itemCount check.
                        if (listAdapter.itemCount == listAdapter.selectedItems.size && listAdapter.itemCount != 0) {
                            allSelected = true
                        }
                    }
                    // Runs after this callback returns, in the fragment's lifecycleScope, so it is
                    // cancelled if that lifecycle is destroyed first.
                    fragment.lifecycleScope.launch {
                        fragment.updateSelectionState(allSelected)
                    }
                }
            }
        }
    }
}
