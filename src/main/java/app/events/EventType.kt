package app.events

/** The name some callers import; the class is [ads.AdType]. */
typealias EventType = ads.AdType
