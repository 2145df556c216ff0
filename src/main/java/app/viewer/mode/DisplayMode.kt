package app.viewer.mode

/** The name some callers import; the class is [pagestate.DisplayMode]. */
typealias DisplayMode = pagestate.DisplayMode
