/*
 * Holds the loading flag and event flow that the feedback fragment hands to its base class, and
 * sends analytics events that carry the source as a parameter only when it is non-empty.
 */
package app.session

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import app.ads.AdType
import app.analytics.Analytics
import app.readonly.Maps
import app.text.StringDecoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

internal class FeedbackViewModel : ViewModel() {

    val isLoading = MutableStateFlow(false)
    val events: Flow<Any?> = MutableSharedFlow<Any?>()
    val sourceTag: String = StringDecoder.decode("")

    fun trackEvent(eventName: String, source: String) {
        // A null or empty source logs just the event name; otherwise the source goes into a
        // one-entry parameter map.
        if (TextUtils.isEmpty(source)) {
            Analytics.logEvent(eventName)
            return
        }
        Analytics.logEvent(
            eventName,
            AdType.EVENT,
            Maps.of(Pair(StringDecoder.decode(""), source))
        )
    }
}
