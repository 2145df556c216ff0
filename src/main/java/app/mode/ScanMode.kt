package app.mode

/** The home screen's tabs, in pager order: start page, all documents, bookmarks, tools. */
enum class ScanMode {
    START,
    DOCUMENTS,
    BOOKMARKS,
    TOOLS
}
