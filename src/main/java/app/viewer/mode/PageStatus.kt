package app.viewer.mode

/** The name some callers import; the class is [pagestate.PageStatus]. */
typealias PageStatus = pagestate.PageStatus
