package app.viewer

import com.pelvivik.scanner.ui.viewer.office.OfficeViewerPageActivity
import app.data.RecordInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// The office viewer calls its Java coroutine bodies as suspend functions of the same names;
// each runs the body in the caller's coroutine.

@Suppress("UNCHECKED_CAST")
private suspend fun runBody(body: Any) = coroutineScope {
    (body as suspend CoroutineScope.() -> Unit).invoke(this)
}

suspend fun PrivacyDialogCoroutine() = runBody(PrivacyDialogCoroutine(null))

suspend fun ReloadCoroutine(record: RecordInfo) = runBody(ReloadCoroutine(record, null))

suspend fun OpenAdCoroutine(activity: OfficeViewerPageActivity, onDone: () -> Unit) = runBody(OpenAdCoroutine(activity, onDone, null))
