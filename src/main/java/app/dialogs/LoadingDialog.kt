package app.dialogs

/** The name some callers import; the class is [dialogs.LoadingDialog]. */
typealias LoadingDialog = dialogs.LoadingDialog
