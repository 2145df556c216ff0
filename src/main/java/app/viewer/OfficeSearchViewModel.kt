package app.viewer

import adtypes.AdType
import analytics.Analytics
import androidx.lifecycle.h1_2
import strings.StringDecoder
import app.data.RecordInfo
import kotlinx.coroutines.flow.MutableStateFlow

class OfficeSearchViewModel : h1_2() {

    val currentPage: MutableStateFlow<RecordInfo?> = MutableStateFlow(null)
    val navigateEnabled: MutableStateFlow<Boolean> = MutableStateFlow(true)
    var searchQuery: String = ""
    var replaceQuery: String = ""

    val screenName: String = StringDecoder.decode("")

    fun buildPrimaryParams(): LinkedHashMap<String, String> {
        val key = StringDecoder.decode("")
        val value = StringDecoder.decode("")
        return linkedMapOf(Pair(key, value))
    }

    fun buildSearchParams(): LinkedHashMap<String, String> {
        return linkedMapOf(
            Pair(StringDecoder.decode(""), searchQuery),
            Pair(StringDecoder.decode(""), replaceQuery)
        )
    }

    fun sendSearchEvent(eventName: String) {
        Analytics.logEvent(eventName, AdType.DEFAULT, linkedMapOf(
            Pair(StringDecoder.decode(""), searchQuery),
            Pair(StringDecoder.decode(""), replaceQuery)
        ))
    }
}
