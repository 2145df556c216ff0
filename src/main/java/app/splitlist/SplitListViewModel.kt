/*
 * Holds a nullable state flow that starts at null, plus a shared key whose initial value is
 * replaced when the companion object initializes.
 */
package app.splitlist

import androidx.lifecycle.ViewModel
import app.strings.StringDecoder
import kotlinx.coroutines.flow.MutableStateFlow

class SplitListViewModel : ViewModel() {

    @JvmField
    val state = MutableStateFlow<Any?>(null)

    companion object {
        @JvmField
        var splitListKey: String = "extra_split_list"

        init {
            splitListKey = StringDecoder.decode("")
        }
    }
}
