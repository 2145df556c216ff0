package selection

/** The name some callers import; the class is [app.flow2.BaseListFragment]. */
typealias MergeSelectionFragment = app.flow2.BaseListFragment
