package app.page

import android.content.Intent
import app.kinds.PageKind
import app.layout.LayoutPage

// A kind of notification page: what it is, how it looks collapsed and expanded, and what a tap does.
abstract class PageConfig {
    abstract fun getCategory(): Int
    abstract fun getId(): String
    abstract fun getKind(): PageKind
    abstract fun createPage(): LayoutPage
    abstract fun getLevel(): Int
    abstract fun createExpandedPage(): LayoutPage
    abstract fun isEnabled(): Boolean
    abstract fun handleIntent(intent: Intent)
}
