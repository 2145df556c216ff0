package adconfig

// The app's ad unit pairs by ad format id (ads.AdFormat.id).
class AdUnitConfig(@JvmField val units: Map<Int, Pair<String, String>>) {
    fun get(formatId: Int): Pair<String, String>? = units[formatId]
}
