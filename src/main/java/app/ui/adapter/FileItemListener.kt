package app.ui.adapter

/** The name some callers use; the interface is [ToggleListener]. */
typealias FileItemListener = ToggleListener
