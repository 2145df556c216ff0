package tracking

import ads.AdType
import ads.model.AdRevenueInfo
import ads.model.RevenueSource
import analytics.sdk.AdRevenueTracker
import app.state2.ItemModel

// Hands the ad lifecycle events of AdController to the analytics hub.
object AppHolder {
    @JvmStatic
    fun track(
        name: String,
        type: AdType,
        mapConvert: Map<String, Any?>? = null,
        mapFeatures: Map<String, Any?>? = null,
        item: ItemModel? = null
    ) {
        AdRevenueTracker.instance.sendEvent(
            name, type, false,
            mapConvert?.let { LinkedHashMap(it) },
            mapFeatures?.let { LinkedHashMap(it) },
            item?.let { revenueOf(it) }
        )
    }

    // A bare event of the given kind.
    @JvmStatic
    fun report(name: String, type: AdType) = track(name, type)

    // ItemModel type 1 holds (value, unit, info, account, source label, network), type 0 the milestone order.
    private fun revenueOf(item: ItemModel): AdRevenueInfo {
        val network = if (item.type == 1) item.subtitle else item.name
        val unit = if (item.type == 1) item.name else item.label
        val info = item.info
        return AdRevenueInfo(
            item.value, "", network ?: "", network ?: "", info?.name ?: "", unit ?: "",
            info?.subject ?: "", info?.subject ?: "", "",
            if (item.count == 0) RevenueSource.PRIMARY else RevenueSource.SECONDARY
        )
    }
}
