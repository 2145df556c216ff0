package app.viewmodel

import androidx.lifecycle.ViewModel
import app.data.RecordInfo
import app.home.runBody
import com.pelvivik.scanner.ui.language.LanguagePageActivity
import kotlinx.coroutines.flow.MutableSharedFlow

class ViewerViewModel : ViewModel() {

    var currentState: RecordInfo? = null
    @JvmField
    val stateFlow = MutableSharedFlow<List<java.util.Locale>>(1)

    // The file the app was opened with, kept for after the language choice.
    var activeRecord: RecordInfo?
        get() = currentState
        set(value) {
            currentState = value
        }

    // Shows the supported languages in the screen's list whenever they are (re)loaded.
    suspend fun observeLanguageWait(activity: LanguagePageActivity) {
        runBody(LanguageWaitCoroutine(activity, null))
    }

    suspend fun loadRecordList() {
        runBody(ListLoadCoroutine(this, null))
    }

    suspend fun performLanguageCheck(activity: LanguagePageActivity) {
        runBody(LanguageCheckCoroutine(activity, null))
    }
}
