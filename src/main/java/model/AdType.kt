package model

/** The name some callers import; the class is [ads.AdType]. */
typealias AdType = ads.AdType
