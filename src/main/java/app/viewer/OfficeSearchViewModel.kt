/*
 * Holds the office viewer's shared state and builds analytics parameter maps from it. The state is
 * the current RecordInfo in a StateFlow, a navigation flag and two query strings. title and source
 * are property delegates over searchQuery and replaceQuery, so a write under either name changes
 * the same field. RecordState reads and writes the same flow as currentPage. report, eventParams
 * and adParams only forward to sendSearchEvent, buildSearchParams and buildPrimaryParams.
 */
package app.viewer

import adtypes.AdType
import analytics.Analytics
import androidx.lifecycle.ViewModel
import common.StringDecoder
import app.data.RecordInfo
import kotlinx.coroutines.flow.MutableStateFlow

class OfficeSearchViewModel : ViewModel() {

    @JvmField
    val currentPage: MutableStateFlow<RecordInfo?> = MutableStateFlow(null)
    @JvmField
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
        // Each call builds a new map from the current strings, so later edits to the queries don't
        // change a map that was already returned.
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

    // Names the viewer screen uses for the same values: the document title and the opening source.
    var title: String by this::searchQuery
    var source: String by this::replaceQuery

    // Placement of the viewer's ad.
    val adKey: String = StringDecoder.decode("")

    // The opened document, as read and written by the viewer screen.
    val state = RecordState(currentPage)

    fun report(eventName: String) = sendSearchEvent(eventName)

    fun eventParams(): LinkedHashMap<String, String> = buildSearchParams()

    fun adParams(): LinkedHashMap<String, String> = buildPrimaryParams()

    /**
     * Wraps the flow passed in, which here is currentPage, so update is seen by anyone collecting
     * currentPage.
     */
    class RecordState(private val flow: MutableStateFlow<RecordInfo?>) {
        fun update(record: RecordInfo?) {
            flow.value = record
        }

        fun current(): RecordInfo? = flow.value
    }
}
