/*
 * Vertical LinearLayoutManager whose vertical scrolling follows the activity's scrollEnabled flag,
 * read on every query, and which never scrolls horizontally.
 */
package com.pelvivik.scanner.ui.viewer.pdf

import androidx.recyclerview.widget.LinearLayoutManager

class PageLayoutManager (private val activity: PdfViewerPageActivity) : LinearLayoutManager(activity, VERTICAL, false) {
    override fun canScrollVertically(): Boolean {
        return activity.scrollEnabled
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
