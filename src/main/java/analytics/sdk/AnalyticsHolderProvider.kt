package analytics.sdk

// The one AnalyticsHolder of the process.
object AnalyticsHolderProvider {
    @JvmField
    val instance: AnalyticsHolder = AnalyticsHolder()
}
