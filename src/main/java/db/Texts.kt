package db

// StringBuilder steps shared by the data classes' toString().
object Texts {
    @JvmStatic
    fun appendPair(builder: StringBuilder, value: String?, separator: String): StringBuilder =
        builder.append(value).append(separator)

    @JvmStatic
    fun closeWith(builder: StringBuilder, value: String?, end: Char): String =
        builder.append(value).append(end).toString()
}
