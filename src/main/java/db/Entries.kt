package db

// Rejects an entry that should not be there.
object Entries {
    @JvmStatic
    fun reject(entry: Any?) {
        throw IllegalArgumentException(entry.toString())
    }
}
