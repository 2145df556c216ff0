package adconfig

// The app's ad unit pairs by ad format id (ads.AdFormat.id).
class AdUnitConfig(@JvmField val units: Map<String, Pair<String, String>>) {
    fun get(formatId: String): Pair<String, String>? = units[formatId]
}
