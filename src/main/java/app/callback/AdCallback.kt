package app.callback

/** The name some callers import; the class is [adload.AdLoadListener]. */
typealias AdCallback = adload.AdLoadListener
