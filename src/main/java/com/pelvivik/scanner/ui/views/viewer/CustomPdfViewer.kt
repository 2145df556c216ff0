/*
 * Hosts a PDF page view inside a frame. It opens a DocumentCore from a stored record or a content
 * Uri, then builds an InkGestureView whose PageAdapter draws pages from that core. Opening must
 * come before showPages, because showPages does nothing while core is null. Later calls for edit
 * type, page status, search boxes and refresh go to the current pageView and are dropped while it
 * is null.
 */
package com.pelvivik.scanner.ui.views.viewer

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import app.data.RecordInfo
import app.viewer2.ActivityHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException
import app.viewer.overlay.InkGestureView
import pagestate.DisplayMode
import pagestate.PageStatus
import app.pdf.pageview.PageAdapter
import app.pdf.pageview.PdfPageView
import app.quarevel.DocumentCore
import quarevel.DocumentListener
import app.quarevel.DocumentTaskRunner
import app.quarevel.SeekableStream
import snapshot.Snapshot
import strings.StringDecoder

class CustomPdfViewer(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    var core: DocumentCore? = null
    // Names Java callers read for core and pageView (kept equal to them).
    @JvmField
    var documentCore: DocumentCore? = null
    @JvmField
    var gestureView: InkGestureView? = null
    @JvmField
    var pageView: InkGestureView? = null

    @JvmField
    var documentName: String? = null
    /**
     * Setting the listener also hands it to an existing pageView; showPages copies it into any
     * view created later.
     */
    var listener: DocumentListener? = null
        set(value) {
            field = value
            pageView?.listener = value
        }

    companion object {
        @JvmField
        val staticState = 0
    }

    suspend fun finishLoading() {
        refreshPages()
    }

    // Writes the pending annotations into the open file; with [reload] it is read again afterwards.
    suspend fun saveDocument(reload: Boolean) {
        core?.open(documentName, reload)
    }

    /**
     * The work and a 100 ms pause run on the IO dispatcher; the page view is refreshed after
     * control returns to the caller's context.
     */
    suspend fun refreshPages() {
        withContext(Dispatchers.IO) {
            // While a tool is picked, writes the drawn strokes or the marked text of the displayed page into the document.
            if ((pageView?.getDisplayedView() as? app.pdf.pageview.PdfPageView)?.editType != null) {
                app.viewer.jobs.PageRenderLambda(this@CustomPdfViewer, null).invokeSuspend(Unit)
            }
            delay(100)
        }
        pageView?.refresh()
    }

    suspend fun openDocument(record: RecordInfo, password: String, holder: ActivityHolder) {
        // A failed open returns before documentCore or any view changes. The start page comes from
        // the count in record.extras, or 0 if there is none.
        core = createCoreFromSource(record, password) ?: return
        documentCore = core
        showPages(record.extras?.count ?: 0, holder)
    }

    suspend fun openUri(uri: Uri, password: String, holder: ActivityHolder) {
        // Unlike openDocument, a null core is stored here, and showPages then adds no view.
        core = createCoreFromUri(uri, password)
        documentCore = core
        showPages(0, holder)
    }

    suspend fun createCoreFromSource(
        record: RecordInfo,
        password: String
    ): DocumentCore? {
        return try {
            // documentName is set before opening, so it keeps the new subtitle even when opening
            // fails; saveDocument passes it to core.open.
            documentName = record.subtitle
            DocumentCore().open(SeekableStream(record.subtitle), record.sourceUrl, password)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            ex.message
            null
        }
    }

    suspend fun createCoreFromUri(uri: Uri, password: String): DocumentCore? {
        return try {
            DocumentCore().open(SeekableStream(context, uri), StringDecoder.decode(""), password)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Each call creates and adds a new InkGestureView starting at page i, and points both pageView
     * and gestureView at it.
     */
    fun showPages(i: Int, taskRunner: DocumentTaskRunner) {
        core?.let { cor ->
            val baseContext = context
            pageView = InkGestureView(context).apply {
                adapter = PageAdapter(baseContext, cor, taskRunner)
                displayedViewIndex = i
                listener = this@CustomPdfViewer.listener
            }
            addView(pageView)
            gestureView = pageView
        }
    }

    fun setEditType(editType: DisplayMode?) {
        pageView?.setEditType(editType)
    }

    fun setPageStatus(pageStatus: PageStatus?) {
        pageView?.setPageStatus(pageStatus)
    }

    fun setPdfSearchResult(searchResult: Snapshot?) {
        pageView?.setSearchResultBoxes(searchResult)
    }

    /**
     * Returns 0 while no page view exists.
     */
    val currentPage: Int
        get() = pageView?.displayedViewIndex ?: 0

    /**
     * Copies the page view's current search result onto every child page view it holds, so all
     * pages draw from the same result. The toolbar's search calls this after it moves to a match.
     */
    fun refreshSearchBoxes() {
        pageView?.let { view ->
            for (i in 0 until view.childViews.size()) {
                val pageView = view.childViews.valueAt(i) as PdfPageView
                pageView.searchBoxes = view.searchResult
            }
        }
    }
}
