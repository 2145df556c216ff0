package crash.report

import analytics.Analytics

// Sends a report of a throwable through the app's analytics, named after its kind.
class CrashReporter(private val throwable: Throwable, private val type: ReportType) {
    fun report() {
        Analytics.logEvent(type.name, throwable.toString())
    }
}
