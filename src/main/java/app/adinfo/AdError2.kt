package app.adinfo

/** The name some callers import; the class is [errors.AdError2]. */
typealias AdError2 = errors.AdError2
