package analytics.sdk

import ads.model.AdRevenueInfo
import app.config.AdRevenueValue

// Cumulative revenue that crossed a threshold, reported under the milestone's event name.
class ThresholdRevenue(total: Double, revenue: AdRevenueValue, name: String) : AdRevenueInfo(
    total,
    revenue.info.currency,
    revenue.info.network,
    revenue.info.adSource,
    revenue.info.placement,
    revenue.info.id,
    revenue.info.adType,
    revenue.info.adFormat,
    revenue.info.revenuePrecision,
    revenue.info.source,
    name
)
