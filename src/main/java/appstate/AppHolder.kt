package appstate

/** The name some callers import; the class is [tracking.AppHolder]. */
typealias AppHolder = tracking.AppHolder
