package app.scan.ui

import androidx.lifecycle.ViewModel
import strings.StringDecoder
import com.ironsource.mediationsdk.b0_2

class ImportViewModel : ViewModel() {
    val tag: String = StringDecoder.decode("u9jerw==")

    val importedItems = lazy(b0_2(20))
    val pendingFiles = lazy(b0_2(21))

    val selectedFiles = lazy(b0_2(22))
}
