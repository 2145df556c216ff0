/*
 * Rebuilds the multi-select adapter from a shared list of records read from FlowStore. It filters
 * the records by completion, marks preselected entries as enabled and orders them. The activity's
 * viewModel supplies filterMode, keepSelectionOrder and preselected. The adapter's items and
 * selectedItems are both cleared and refilled, the selection callback receives the new count, and
 * either the list or the empty header is shown. Nothing changes when the store yields null.
 */
package app.multiselect

import androidx.core.view.isVisible
import app.common.StringDecoder
import app.data.RecordInfo
import app.pdf.files.FlowStore
import app.ui.binding.ListBinding
import com.pelvivik.scanner.ui.select.multiselect.MultiSelectPageActivity

/**
 * Helper to populate the adapter with page data.
 */
class PageSelectionLoader(private val activity: MultiSelectPageActivity) {

     suspend operator fun invoke() {
        val items = FlowStore.DEFAULT.receiveShared(StringDecoder.decode("")) as List<RecordInfo>?
        if (items != null) {
            val rest = mutableListOf<RecordInfo>()
            val queried = mutableListOf<RecordInfo>()
            val enabled = mutableListOf<RecordInfo>()

            for (item in items) {
                // filterMode 2 keeps only completed records and 1 keeps only incomplete ones; any
                // other value keeps all of them.
                if (activity.viewModel.filterMode == 2 && !item.completed) continue
                if (activity.viewModel.filterMode == 1 && item.completed) continue

                // Copies are edited so that setting enabled never touches the records held in the
                // shared list.
                val newItem = RecordInfo.copyOf(item)
                if (activity.viewModel.keepSelectionOrder) {
                    if (!activity.viewModel.preselected.isNullOrEmpty()) {
                        newItem.enabled = activity.viewModel.preselected!!.contains(newItem.subtitle)
                    }
                } else {
                    // Without keepSelectionOrder, preselected matches skip rest and are gathered
                    // in the order the list yields them.
                    if (!activity.viewModel.preselected.isNullOrEmpty() && activity.viewModel.preselected!!.contains(newItem.subtitle)) {
                        newItem.enabled = true
                        queried.add(newItem)
                        enabled.add(newItem)
                        continue
                    }
                }

                rest.add(newItem)
            }

            // Enabled records sort first, then by title; queried holds only enabled records, so it
            // sorts by title alone and is then placed ahead of rest.
            rest.sortWith(compareBy<RecordInfo> { !it.enabled }.thenBy { it.title })
            queried.sortWith(compareBy<RecordInfo> { !it.enabled }.thenBy { it.title })

            rest.addAll(0, queried)

            // Keep the selection in the order of the preselected entries
            if (activity.viewModel.keepSelectionOrder && activity.viewModel.preselected != null) {
                // Example: preselected [b, a] gives the selection [b, a] whatever the list order.
                // A subtitle listed twice is selected twice, and one removed by the filter is
                // skipped.
                for (subtitle in activity.viewModel.preselected!!) {
                    val rec = rest.firstOrNull { it.subtitle == subtitle }
                    if (rec != null) {
                        enabled.add(rec)
                    }
                }
            }

            val adapter = activity.adapter
            val adapterItems = adapter.items
            adapterItems.clear()
            val selectedItems = adapter.selectedItems
            selectedItems.clear()
            adapterItems.addAll(rest)
            selectedItems.addAll(enabled)
            adapter.onSelectionChanged?.invoke(selectedItems.size)

            (activity.binding as ListBinding).recyclerView.isVisible = !rest.isEmpty()
            (activity.binding as ListBinding).listHeader.root.isVisible = rest.isEmpty()
        }
    }

}
