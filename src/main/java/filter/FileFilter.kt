/*
 * Filters on a background thread by a trimmed, case-insensitive substring of each item's title,
 * then swaps the matches into the adapter's items on the main thread and flags whether a filter is
 * active.
 */
package filter

import android.widget.Filter
import app.data.RecordInfo
import app.ui.adapter.FileListAdapter

/** Filters the adapter's full list by file name; an empty query shows everything again. */
class FileFilter(val adapter: FileListAdapter) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        // Copies the base list so that clearing adapter.items in publishResults cannot empty the
        // source it came from.
        val source = ArrayList(adapter.filteredItems ?: adapter.items)
        val query = constraint?.toString()?.trim()?.lowercase() ?: ""
        val list = if (query.isEmpty()) source else source.filter { it.title?.lowercase()?.contains(query) == true }
        return FilterResults().apply {
            values = list
            count = list.size
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        adapter.filterActive = !constraint.isNullOrBlank()
        adapter.items.clear()
        (results?.values as? List<RecordInfo>)?.let { adapter.items.addAll(it) }
        adapter.notifyDataSetChanged()
    }
}
