package progress

/** The name some callers import; the class is [widget.ProgressDialog]. */
typealias ProgressDialog = widget.ProgressDialog
