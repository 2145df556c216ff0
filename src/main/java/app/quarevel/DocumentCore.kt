package app.quarevel

import android.graphics.Bitmap
import app.data.RecordInfo
import app.pdf.files.FileUtils
import app.util.UiUtils
import com.artifex.mupdf.fitz.Cookie
import com.artifex.mupdf.fitz.Matrix
import com.artifex.mupdf.fitz.PDFAnnotation
import com.artifex.mupdf.fitz.PDFDocument
import com.artifex.mupdf.fitz.PDFPage
import com.artifex.mupdf.fitz.Page
import com.artifex.mupdf.fitz.Point
import com.artifex.mupdf.fitz.Quad
import com.artifex.mupdf.fitz.Rect
import com.artifex.mupdf.fitz.SeekableInputStream
import com.artifex.mupdf.fitz.android.AndroidDrawDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pagedata.PageRenderData
import strings.StringDecoder

// The app's wrapper over one open PDF document: opening, page loading, rendering and annotations.
// Every caller locks on the instance.
class DocumentCore {
    @JvmField
    var document: PDFDocument? = null

    // Current page (gotoPage) and the last page loaded for sizing or editing (loadPage).
    @JvmField
    var page: Page? = null
    @JvmField
    var loadedPage: Page? = null
    @JvmField
    var currentPage: Int = -1
    @JvmField
    var pageCount: Int = 0
    @JvmField
    var pageWidth: Float = 0f
    @JvmField
    var pageHeight: Float = 0f

    @JvmField
    var password: String? = null
    @JvmField
    var magic: String? = null

    // Author written on the annotations this viewer creates, so that it can remove its own ones.
    @JvmField
    val author: String = DocumentCore::class.java.simpleName

    // Names other callers read for the open document, its magic and its password (set by open()).
    @JvmField
    var pdfDocument: PDFDocument? = null
    @JvmField
    var handle: Any? = null
    @JvmField
    var config: String? = null
    @JvmField
    var mode: String? = null

    @Suppress("UNCHECKED_CAST")
    suspend fun open(stream: SeekableInputStream?, magic: String?, password: String?): DocumentCore {
        val core = withContext(
            Dispatchers.IO,
            OpenDocumentLambda(this, password, stream, magic, null) as suspend CoroutineScope.() -> DocumentCore
        )
        pdfDocument = document
        handle = document
        config = this.magic
        mode = this.password
        return core
    }

    // Opens the document again into this core (after it was saved), keeping magic and password.
    suspend fun load(stream: SeekableInputStream?, magic: String?, password: String?): DocumentCore? {
        synchronized(this) {
            closePages()
        }
        val core = open(stream, magic, password)
        return if (core.document != null) core else null
    }

    // Saves the pending changes to the file at [path], then reads it again.
    suspend fun open(path: String?, reload: Boolean): DocumentCore? {
        if (path == null) return null
        return withContext(Dispatchers.IO) {
            synchronized(this@DocumentCore) {
                val doc = document
                if (doc != null && doc.hasUnsavedChanges()) {
                    doc.save(path, StringDecoder.decode(""))
                }
            }
            if (reload) load(SeekableStream(path), magic, password) else this@DocumentCore
        }
    }

    private fun closePages() {
        page?.destroy()
        page = null
        loadedPage?.destroy()
        loadedPage = null
        currentPage = -1
    }

    private fun readSize(p: Page?) {
        val bounds: Rect = p?.getBounds() ?: return
        pageWidth = bounds.x1 - bounds.x0
        pageHeight = bounds.y1 - bounds.y0
    }

    @Synchronized
    fun gotoPage(index: Int) {
        var i = index
        if (i > pageCount - 1) i = pageCount - 1
        if (i < 0) i = 0
        if (i == currentPage && page != null) return
        page?.destroy()
        page = document?.loadPage(i)
        currentPage = i
        readSize(page)
    }

    @Synchronized
    fun loadPage(index: Int) {
        loadedPage?.destroy()
        loadedPage = document?.loadPage(index)
        readSize(loadedPage)
    }

    // Renders [pageIndex] scaled to pageW x pageH; the bitmap holds the patch starting at (patchX, patchY).
    @Synchronized
    fun drawPage(bitmap: Bitmap, pageIndex: Int, pageW: Int, pageH: Int, patchX: Int, patchY: Int) {
        gotoPage(pageIndex)
        val p = page ?: throw IllegalStateException()
        val bounds = p.getBounds()
        val ctm = Matrix(pageW / (bounds.x1 - bounds.x0), pageH / (bounds.y1 - bounds.y0))
        val device = AndroidDrawDevice(bitmap, patchX, patchY)
        try {
            p.run(device, ctm, Cookie())
            device.close()
        } finally {
            device.destroy()
        }
    }

    fun renderPage(bitmap: Bitmap, pageIndex: Int, pageW: Int, pageH: Int, patchX: Int, patchY: Int) {
        drawPage(bitmap, pageIndex, pageW, pageH, patchX, patchY)
    }

    fun renderPageBitmap(bitmap: Bitmap, pageIndex: Int, pageW: Int, pageH: Int, patchX: Int, patchY: Int) {
        drawPage(bitmap, pageIndex, pageW, pageH, patchX, patchY)
    }

    // Ink strokes: lists of page-space points.
    fun addInkAnnotation(page: PDFPage, data: PageRenderData) {
        val strokes = data.values() ?: return
        val ink = strokes.map { stroke -> (stroke as List<*>).map { it as Point }.toTypedArray() }.toTypedArray()
        val annotation = page.createAnnotation(PDFAnnotation.TYPE_INK)
        annotation.setInkList(ink)
        if (data is pagedata.ZoomedPageData) {
            annotation.setBorder(data.strokeWidth)
        }
        annotation.setAuthor(author)
        annotation.update()
    }

    // Text markup over the selected page-space rectangles: kind 0 highlight, 1 underline, 2 strike-out.
    fun addMarkupAnnotation(page: PDFPage, data: PageRenderData) {
        val regions = data.values() ?: return
        val quads = regions.map {
            val r = it as Rect
            Quad(r.x0, r.y0, r.x1, r.y0, r.x0, r.y1, r.x1, r.y1)
        }.toTypedArray()
        val annotation = page.createAnnotation(data.type())
        annotation.setQuadPoints(quads)
        annotation.setAuthor(author)
        annotation.update()
    }

    // Writes the document built in this core to [outputPath] and returns its record.
    fun saveRecord(outputPath: String?): RecordInfo? {
        val doc = document ?: return null
        if (outputPath == null) return null
        doc.save(outputPath, StringDecoder.decode(""))
        FileUtils.scanFiles(arrayOf(outputPath))
        return UiUtils.createFileItem(outputPath)
    }
}
