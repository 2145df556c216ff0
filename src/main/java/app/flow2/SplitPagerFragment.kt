package app.flow2

/** The name some callers use; the class is [BaseViewerFragment]. */
typealias SplitPagerFragment = BaseViewerFragment
