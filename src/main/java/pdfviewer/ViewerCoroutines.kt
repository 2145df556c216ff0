package pdfviewer

import android.content.res.Configuration
import android.net.Uri
import app.data.RecordInfo
import app.viewer.listener.ViewerPageListener
import app.viewer2.ConfirmPermissionCoroutine
import app.viewer2.LoadFirstSourceCoroutine
import app.viewer2.LoadSecondSourceCoroutine
import app.viewer2.RefreshDocumentCoroutine
import app.viewer2.RequestPasswordCoroutine
import app.viewer2.SettingsSaveCoroutine
import app.viewer2.ViewerDialogCoroutine
import com.pelvivik.scanner.ui.viewer.pdf.PageLayoutManager
import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import pdf.thumbnail.PageThumbnailAdapter
import pdfcache.SessionRecord

// The PDF viewer's coroutine bodies; each one runs the decompiled block of the same name in app.viewer2.

@Suppress("UNCHECKED_CAST")
private suspend fun run(block: Any) {
    coroutineScope(block as suspend CoroutineScope.() -> Any?)
}

suspend fun loadFirstSourceCoroutine(activity: PdfViewerPageActivity) =
    run(LoadFirstSourceCoroutine(activity, null))

suspend fun loadSecondSourceCoroutine(activity: PdfViewerPageActivity) =
    run(LoadSecondSourceCoroutine(activity, null))

suspend fun requestPasswordCoroutine(activity: PdfViewerPageActivity) =
    run(RequestPasswordCoroutine(activity, null))

suspend fun refreshDocumentCoroutine(record: RecordInfo) =
    run(RefreshDocumentCoroutine(record, null))

suspend fun settingsSaveCoroutine(session: SessionRecord) =
    run(SettingsSaveCoroutine(session, null))

suspend fun viewerDialogCoroutine(activity: PdfViewerPageActivity, block: (Boolean) -> Any?) =
    run(ViewerDialogCoroutine(activity, block, null))

suspend fun confirmPermissionCoroutine() =
    run(ConfirmPermissionCoroutine(null))

// How long the viewer waits for an interstitial before it goes on without it.
private const val AD_WAIT_MILLIS = 5000L

suspend fun loadingTimeoutCoroutine(activity: PdfViewerPageActivity) {
    delay(AD_WAIT_MILLIS)
    activity.confirmDialog?.hide()
}

// Opens the document (a stored file or a content URI) in the viewer, then the page strip beside it.
suspend fun openDocumentCoroutine(record: RecordInfo?, activity: PdfViewerPageActivity, password: String?, uri: Uri?) {
    val binding = PdfViewerPageActivity.getBinding(activity)
    val viewer = binding.pdfViewer
    viewer.listener = ViewerPageListener(activity)
    val pw = password ?: ""
    if (record != null) {
        viewer.openDocument(record, pw, activity.activityHolder)
    } else if (uri != null) {
        viewer.openUri(uri, pw, activity.activityHolder)
    } else {
        return
    }
    val count = viewer.core?.pageCount ?: 0
    activity.updatePageIndicator(viewer.currentPage + 1, count)
    val landscape = activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    // The adapter opens its own copy of the document with the same password.
    val adapter = PageThumbnailAdapter(record, uri, landscape, pw, activity)
    activity.pdfAdapter = adapter
    binding.pageList.layoutManager = PageLayoutManager(activity)
    binding.pageList.adapter = adapter
}
