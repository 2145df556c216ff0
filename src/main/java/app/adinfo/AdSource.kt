package app.adinfo

/** The name some callers import; the class is [app.ads.AdNetwork]. */
typealias AdSource = app.ads.AdNetwork
