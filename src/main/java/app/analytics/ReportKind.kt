package app.analytics

// Whether a consent report carries the consent result or not.
enum class ReportKind {
    NO_RESULT,
    WITH_RESULT
}
