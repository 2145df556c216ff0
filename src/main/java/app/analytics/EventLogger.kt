package app.analytics

/** The name some callers import; the class is [analytics.Analytics]. */
typealias EventLogger = analytics.Analytics
