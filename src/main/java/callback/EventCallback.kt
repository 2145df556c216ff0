package callback

/** The name some callers import; the class is [ads.model.AdRevenueInfo]. */
typealias EventCallback = ads.model.AdRevenueInfo
