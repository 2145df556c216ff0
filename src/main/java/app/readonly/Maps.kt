package app.readonly

/** Builds read-only maps from pairs (the helper the app's event code calls). */
object Maps {
    @JvmStatic
    fun <K, V> of(vararg pairs: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(*pairs)

    @JvmStatic
    fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(*pairs)
}
