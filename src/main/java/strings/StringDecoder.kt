package strings

/** The app's one string decoder. The hidden texts stay hidden: [decode] hands its argument back unchanged. */
object StringDecoder {
    @JvmStatic
    fun decode(s: String): String = s

    /** The same decoder under the short name some callers use. */
    @JvmStatic
    fun e(s: String): String = s
}
