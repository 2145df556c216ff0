package analytics.sdk

// The one EventTracker of the process.
object EventTrackerHolder {
    @JvmField
    val instance: EventTracker = EventTracker()
}
