package app.listener

/** The name some callers import; the class is [adshow.AdShowListener]. */
typealias AdListener = adshow.AdShowListener
