package db

// Appends a value and its separator.
object StringBuilderHelper {
    @JvmStatic
    fun append(builder: StringBuilder, value: String?, separator: String): StringBuilder =
        builder.append(value).append(separator)
}
