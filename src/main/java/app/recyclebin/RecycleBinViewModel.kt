package app.recyclebin

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import strings.StringDecoder

/** State of the recycle-bin screen: whether rows are being selected, and the names it reports itself under. */
class RecycleBinViewModel : ViewModel() {
    @JvmField
    val selectionFlow = MutableStateFlow(false)
    @JvmField
    val items = StringDecoder.decode("")
    @JvmField
    val source = StringDecoder.decode("")
}
