package tasks

/** The name some callers import; the class is [adload.AdLoadListener]. */
typealias TaskCallback = adload.AdLoadListener
