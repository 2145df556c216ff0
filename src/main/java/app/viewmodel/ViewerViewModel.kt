package app.viewmodel

import androidx.lifecycle.ViewModel
import app.data.RecordInfo
import kotlinx.coroutines.flow.MutableSharedFlow

class ViewerViewModel : ViewModel() {

    var currentState: RecordInfo? = null
    val stateFlow = MutableSharedFlow<RecordInfo>(1)
}
