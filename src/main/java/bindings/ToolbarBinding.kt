package bindings

/** The name some callers import; the class is [app.ui.binding.SearchBarBinding2]. */
typealias ToolbarBinding = app.ui.binding.SearchBarBinding2
