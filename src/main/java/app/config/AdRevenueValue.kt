package app.config

import ads.model.AdRevenueInfo

// One impression's revenue together with the ad it came from.
class AdRevenueValue(val value: Double, val info: AdRevenueInfo)
