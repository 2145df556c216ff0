package quarevel

/** The name some callers import; the class is [app.quarevel.PageListener]. */
typealias DocumentListener = app.quarevel.PageListener
