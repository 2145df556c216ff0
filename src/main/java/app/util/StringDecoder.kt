package app.util

/** The decoder under the name some Java callers import; the work is done by [strings.StringDecoder]. */
object StringDecoder {
    @JvmStatic
    fun decode(s: String): String = strings.StringDecoder.decode(s)
}
