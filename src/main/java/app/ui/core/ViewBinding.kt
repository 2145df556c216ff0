package app.ui.core

/** The name some callers import; the class is [androidx.viewbinding.ViewBinding]. */
typealias ViewBinding = androidx.viewbinding.ViewBinding
