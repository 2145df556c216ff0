package app.loading

/** The name some callers import; the class is [app.state2.AdRequestContext]. */
typealias LoadContinuation = app.state2.AdRequestContext
