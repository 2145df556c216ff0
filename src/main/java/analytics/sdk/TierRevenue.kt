package analytics.sdk

import ads.model.AdRevenueInfo
import app.config.AdRevenueValue
import strings.StringDecoder

// Accumulated revenue that reached the next tier, reported as one purchase of the tier value.
class TierRevenue(tierValue: Double, revenue: AdRevenueValue) : AdRevenueInfo(
    tierValue,
    revenue.info.currency,
    revenue.info.network,
    revenue.info.adSource,
    revenue.info.placement,
    revenue.info.id,
    revenue.info.adType,
    revenue.info.adFormat,
    revenue.info.revenuePrecision,
    revenue.info.source,
    StringDecoder.decode("")
)
