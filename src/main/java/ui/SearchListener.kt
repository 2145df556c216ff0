package ui

/** The name some callers import; the class is [widget.ProgressDialog]. */
typealias SearchListener = widget.ProgressDialog
