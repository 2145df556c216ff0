/*
 * Runs as a suspend block that searches every page of the open document for the query. It records
 * which pages have hits, along with their quads, and hands that result to the viewer. It then
 * switches to the main dispatcher to run the follow-up with the result and the progress dialog.
 * The four-argument constructor ignores its continuation argument.
 */
package app.viewer2

import android.text.TextUtils
import com.artifex.mupdf.fitz.Quad
import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import snapshot.Snapshot
import kotlinx.coroutines.CoroutineScope
import widget.ProgressDialog

class PdfSearchTask(val state: ProgressDialog, val activity: PdfViewerPageActivity, val query : String) : suspend (CoroutineScope) -> Unit {

    constructor(state: ProgressDialog, activity: PdfViewerPageActivity, query: String, completion: kotlin.coroutines.Continuation<*>?) :
        this(state, activity, query)

    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {
        var snapshot: Snapshot? = null
        val pdfViewer = PdfViewerPageActivity.getBinding(activity).pdfViewer
        val query = query
        // With no core or an empty query, no search happens and snapshot stays null, but the
        // main-thread follow-up below still runs.
        if (pdfViewer.core != null && !TextUtils.isEmpty(query)) {
            snapshot = Snapshot()
            for (i in 0 until pdfViewer.core!!.pageCount) {
                val core = pdfViewer.core!!
                // Search page by page while holding the core's lock.
                val labels: Array<Array<Quad>>? = synchronized(core) {
                    // This check runs before gotoPage, so it tests whichever page was loaded
                    // before this step; when that is null, page i is skipped as if it had no hits.
                    if (core.page == null) {
                        null
                    } else {
                        core.gotoPage(i)
                        core.page!!.search(query)
                    }
                }
                // Items and labels are appended together, so labels[k] belongs to page items[k];
                // for example, hits on pages 2 and 5 give items [2, 5].
                if (labels != null && labels.isNotEmpty()) {
                    snapshot.items.add(i)
                    snapshot.labels.add(labels)
                }
            }
            if (snapshot.items.isNotEmpty()) {
                // The start becomes the first matching page (2 in that example), and the end is
                // reset to 0.
                snapshot.startIndex = snapshot.items[0] as Int
                snapshot.endIndex = 0
            }
            pdfViewer.setPdfSearchResult(snapshot)
        }
        withContext(Dispatchers.Main, ImageListenerProvider(activity, snapshot, state, null))
    }
}
