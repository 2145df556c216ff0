package app.util

// The character set the app hashes device ids in.
object Encoding {
    @JvmField
    val CHARSET = Charsets.UTF_8
}
