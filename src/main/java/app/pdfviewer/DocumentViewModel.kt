/*
 * Holds a file browser's document lists: one combined list plus four category lists that listFor
 * selects by index. It exposes shared flows that replay their latest value to observers. Loading
 * and refreshing run as coroutines in viewModelScope, so they end with the model. Callers change
 * the lists through removeFiles, applyThumbnails or PageUpdateCallback, each of which ends in
 * refresh or is followed by one. The intent builders pick a destination screen and attach extras,
 * and compareFiles supplies the ordering that ComparatorLambda uses for kinds 0 to 4.
 */
package app.pdfviewer

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.choice.SortOrder
import app.data.DocumentTypes
import app.data.RecordInfo
import com.pelvivik.scanner.ui.select.multiselect.MultiSelectPageActivity
import com.pelvivik.scanner.ui.split.preview.SplitPreviewPageActivity
import com.pelvivik.scanner.ui.viewer.office.OfficeViewerPageActivity
import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import pdfcache.PdfDatabaseHolder
import pdfcache.SessionRecord
import strings.StringDecoder
import support.ActivityNav
import dbquery.QueryResult
import kotlinx.coroutines.CoroutineScope
import com.amaze.trashbin.TrashBinFile

class DocumentViewModel : ViewModel() {

    // the database must be set up; only the query itself may fail
    @JvmField
    val dao: QueryResult? = PdfDatabaseHolder.database.run {
        try {
            pdfDao().queryAll()
        } catch (ex: Exception) {
            null
        }
    }
    @JvmField
    val allFiles = ArrayList<RecordInfo>()
    @JvmField
    val pdfFiles = ArrayList<RecordInfo>()
    @JvmField
    val officeFiles = ArrayList<RecordInfo>()
    @JvmField
    val imageFiles = ArrayList<RecordInfo>()
    @JvmField
    val otherFiles = ArrayList<RecordInfo>()

    /**
     * With replay 1, each new collector immediately receives the most recently emitted value.
     */
    @JvmField
    val filesFlow = MutableSharedFlow<List<RecordInfo>>(replay = 1)
    @JvmField
    val selectedFlow = MutableSharedFlow<List<SessionRecord>>(replay = 1)
    @JvmField
    val queryFlow = MutableSharedFlow<Pair<String?, Throwable?>>(replay = 1)
    @JvmField
    val progressFlow = MutableSharedFlow<Pair<Int, Int>>(replay = 1)
    @JvmField
    val resultFlow = MutableSharedFlow<Pair<Int, Int>>(replay = 1)

    init {
        MutableSharedFlow<Any>(replay = 1)
        MutableSharedFlow<Any>(replay = 1)
        MutableSharedFlow<Any>(replay = 1)
    }

    var sortOrder = DocumentViewModel.defaultSort

    @JvmField
    val pagesFlow = MutableSharedFlow<List<TrashBinFile>>(replay = 1)

    /**
     * Index 1 to 4 selects PDF, office, image or other files; any other index, such as 0 or 7,
     * yields allFiles.
     */
    fun listFor(idx: Int): ArrayList<RecordInfo> {
        return when (idx) {
            1 -> pdfFiles
            2 -> officeFiles
            3 -> imageFiles
            4 -> otherFiles
            else -> allFiles
        }
    }

    fun createViewerIntent(f: RecordInfo, s: String): Intent {
        // A computeHash of 1 opens the PDF viewer; every other value falls back to the office
        // viewer.
        val cls = if (f.computeHash() == 1) {
            PdfViewerPageActivity::class.java
        } else {
            OfficeViewerPageActivity::class.java
        }
        val intent = ActivityNav.newIntent(cls)
        ActivityNav.putExtras(intent, arrayOf(
            StringDecoder.decode("") to f,
            StringDecoder.decode("") to s,
            StringDecoder.decode("") to DocumentTypes.getTypeLabel(f.computeHash())
        ))
        return intent
    }

    /**
     * Adds a false flag and the selection in two separate putExtras calls; a null selection is
     * passed on as is.
     */
    fun createMultiSelectIntent(sel: List<RecordInfo>?): Intent {
        val intent = ActivityNav.newIntent(MultiSelectPageActivity::class.java)
        ActivityNav.putExtras(intent, arrayOf(
            StringDecoder.decode("") to false
        ))
        ActivityNav.putExtras(intent, arrayOf(
            StringDecoder.decode("") to sel
        ))
        return intent
    }

    fun createSplitPreviewIntent(f: RecordInfo): Intent {
        val intent = ActivityNav.newIntent(SplitPreviewPageActivity::class.java)
        ActivityNav.putExtras(intent, arrayOf(
            StringDecoder.decode("") to f
        ))
        return intent
    }

    fun refresh(){
        viewModelScope.launch(block = TrashFlushCoroutine(this, null))
    }

    /**
     * Gives each session record to the first file whose subtitle equals its summary; unmatched
     * records are skipped, and refresh runs even when the list is null.
     */
    fun applyThumbnails(list: List<SessionRecord>?){
        list?.forEach {
            val record = allFiles.find { item -> item.subtitle == it.summary }
            record?.apply {
                extras = it
            }
        }
        refresh()
    }

    fun removeFiles(type: Int, files: List<RecordInfo>) {
        // Types outside 0..6 are ignored; for 5 or 6, listFor returns allFiles, so only allFiles
        // changes.
        if (type < 0 || type >= 7) return
        // Type 0 holds mixed files, so each file is removed from the category list that its own
        // computeHash picks.
        if (type == 0) {
            files.forEach {
                listFor(it.computeHash()).remove(it)
            }
        } else {
            listFor(type).removeAll(files)
        }
        // Runs for every accepted type, so a file removed from a category, say type 2, also leaves
        // allFiles.
        allFiles.removeAll(files)
    }

    fun loadFiles() {
        viewModelScope.launch(block = TrashListCoroutine(this, 1, null))
    }

    fun loadPages() {
        viewModelScope.launch(block = ExistingTrashCoroutine(this, null))
    }

    /**
     * Reads every database row and casts the result unchecked to session records before matching
     * them to files.
     */
    suspend fun loadPagesFromDatabase(){
        @Suppress("UNCHECKED_CAST")
        val list = PdfDatabaseHolder.database.getAll() as List<SessionRecord>?
        applyThumbnails(list)
    }

    companion object {
        @JvmField
        val defaultSort: SortOrder = SortOrder.DEFAULT

        // ordinal 0/1: start time descending/ascending; 2/3: title ascending/descending
        @JvmStatic
        fun compareFiles(a: RecordInfo, b: RecordInfo, o: SortOrder): Int {
            // Null titles count as empty, so they sort first when ascending. For ordinal 0,
            // startTimes 5 and 3 give 3.compareTo(5) < 0, putting the larger startTime first.
            // Ordinals above 3 throw.
            return when (o.ordinal) {
                0 -> b.startTime.compareTo(a.startTime)
                1 -> a.startTime.compareTo(b.startTime)
                2 -> (a.title ?: "").compareTo(b.title ?: "")
                3 -> (b.title ?: "").compareTo(a.title ?: "")
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
