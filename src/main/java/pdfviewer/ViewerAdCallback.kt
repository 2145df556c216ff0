package pdfviewer

/** The name some callers import; the class is [app.viewer2.ViewerCallbacks]. */
typealias ViewerAdCallback = app.viewer2.ViewerCallbacks
