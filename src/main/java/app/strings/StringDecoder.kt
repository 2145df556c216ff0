package app.strings

/** The decoder under the name some callers import (Java ones too); the work is done by [strings.StringDecoder]. */
object StringDecoder {
    @JvmStatic
    fun decode(s: String): String = strings.StringDecoder.decode(s)

    @JvmStatic
    fun e(s: String): String = strings.StringDecoder.decode(s)
}
