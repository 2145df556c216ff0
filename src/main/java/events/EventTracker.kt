package events

/** The name some callers import; the class is [analytics.Analytics]. */
typealias EventTracker = analytics.Analytics
