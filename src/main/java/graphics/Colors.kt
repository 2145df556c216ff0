package graphics

/** The name some callers import; the class is [androidx.core.graphics.ColorUtils]. */
typealias Colors = androidx.core.graphics.ColorUtils
