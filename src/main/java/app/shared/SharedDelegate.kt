package app.shared

/**
 * The process-wide delegate that PDFApplication creates once at start-up (its role in
 * CompatDelegate(0); CompatDelegate itself, a merge of library internals, stays out of the build).
 */
open class SharedDelegate(@JvmField var variant: Int) {
    companion object {
        @JvmField
        var instance: SharedDelegate? = null
    }
}
