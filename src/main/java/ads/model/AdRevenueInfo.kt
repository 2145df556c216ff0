package ads.model

// Revenue of one paid ad event (or of a milestone derived from it) as the analytics outlets report it.
open class AdRevenueInfo(
    val value: Double,
    val currency: String,
    val network: String,
    val adSource: String,
    val placement: String,
    val id: String,
    val adType: String,
    val adFormat: String,
    val revenuePrecision: String,
    val source: RevenueSource,
    val eventName: String = ""
)
