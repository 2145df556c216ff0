package crash.report

// Kind of report a CrashReporter sends.
enum class ReportType {
    CrashReport
}
