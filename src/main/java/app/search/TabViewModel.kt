/*
 * Holds the state shared by the search fragments of one activity: item lists per tab, a query, a
 * loading flag and an event stream. It also forwards analytics events, attaching the value and
 * switching ad type and flags only when a value is present.
 */
package app.search

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import app.ads.AdType
import app.analytics.Analytics
import app.common.StringDecoder
import app.data.RecordInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class TabViewModel : ViewModel() {

    val allItems = ArrayList<RecordInfo>()
    val firstTabItems = ArrayList<RecordInfo>()
    val secondTabItems = ArrayList<RecordInfo>()
    val thirdTabItems = ArrayList<RecordInfo>()
    val fourthTabItems = ArrayList<RecordInfo>()

    /**
     * Fixed when the model is created. Nothing here changes it.
     */
    val query = StringDecoder.decode("")
    val loading = MutableStateFlow(false)
    @JvmField
    val events = MutableSharedFlow<Any?>()

    /**
     * An empty or null value logs with a null ad type, null params and flags 14. A non-empty value
     * logs with AdType.DEFAULT, a one-entry map and flags 8.
     */
    fun logEvent(eventName: String, value: String?) {
        var params: MutableMap<String, String>? = null
        var adType: AdType? = null
        var placementFlags = 14

        if (!TextUtils.isEmpty(value)) {
            adType = AdType.DEFAULT
            // `value` cannot be null here, because TextUtils.isEmpty treats null as empty.
            params = mutableMapOf(StringDecoder.decode("") to value!!)
            placementFlags = 8
        }
        Analytics.logEvent(eventName, adType, params, placementFlags)
    }
}
