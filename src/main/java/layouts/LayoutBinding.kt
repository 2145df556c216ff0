package layouts

/** The name some callers import; the class is [androidx.viewbinding.ViewBinding]. */
typealias LayoutBinding = androidx.viewbinding.ViewBinding
