package util

/** The name some callers import; the class is [app.common.AppContext]. */
typealias AppContext = app.common.AppContext
