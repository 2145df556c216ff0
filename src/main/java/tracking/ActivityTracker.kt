package tracking

/** The name some callers import; the class is [app.pdf.files.ActivityStack]. */
typealias ActivityTracker = app.pdf.files.ActivityStack
