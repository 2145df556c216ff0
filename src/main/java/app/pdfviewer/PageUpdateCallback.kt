/*
 * Applies updates pushed to the view model. Mode 0 takes a (subtitle, Boolean) pair and sets
 * completed on the first matching PDF record. Any other mode inserts a new record at the front of
 * both its category list and allFiles. Each mode then refreshes, unless nothing matched or the
 * payload is null.
 */
package app.pdfviewer

import app.data.RecordInfo

class PageUpdateCallback(private val dijk: DocumentViewModel, private val printer: Int) : Function1<Any?, Unit> {

    override fun invoke(payload: Any?) = when (printer) {
        0 -> (payload as Pair<*, *>?)?.let {
            val record = dijk.listFor(1).find { item -> item.subtitle == it.first }
            if (record != null) {
                record.completed = it.second as Boolean
                dijk.refresh()
            }
        } ?: Unit

        else -> (payload as RecordInfo?)?.let {
            dijk.listFor(it.computeHash()).add(0, it)
            dijk.allFiles.add(0, it)
            dijk.refresh()
        } ?: Unit
    }
}
