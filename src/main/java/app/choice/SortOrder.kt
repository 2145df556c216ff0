package app.choice

// Order of the document lists: newest first (the default), oldest first, name A-Z, name Z-A.
enum class SortOrder {
    DEFAULT,
    OLDEST,
    NAME_ASCENDING,
    NAME_DESCENDING,
}
