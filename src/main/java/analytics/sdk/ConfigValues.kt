package analytics.sdk

// Periodic-report settings: the interval between reports and the random jitter added to it, in minutes.
class ConfigValues(val intervalMinutes: Int, val jitterMinutes: Int)
