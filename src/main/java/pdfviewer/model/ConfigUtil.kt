/*
 * Appends values in order with StringBuilder.append, so a null suffix or part is written as the
 * text "null".
 */
package pdfviewer.model

// String building helpers used by toString() methods.
object ConfigUtil {
    @JvmStatic
    fun appendField(sb: StringBuilder, value: Int, suffix: String?) {
        sb.append(value)
        sb.append(suffix)
    }

    @JvmStatic
    fun appendInt(sb: StringBuilder, value: Int, suffix: String?) {
        sb.append(value)
        sb.append(suffix)
    }

    /**
     * Called with no arguments, join returns an empty string.
     */
    @JvmStatic
    fun join(vararg parts: Any?): String {
        val sb = StringBuilder()
        for (part in parts) {
            sb.append(part)
        }
        return sb.toString()
    }
}
