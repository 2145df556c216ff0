package app.scan.ui

import androidx.lifecycle.ViewModel
import com.pelvivik.scanner.R
import app.strings.StringDecoder
import app.files.FileItem
import app.files.FileType
import app.layout.ToolEntry
import app.layout.LayoutKey

class ImportViewModel : ViewModel() {
    val tag: String = StringDecoder.decode("u9jerw==")

    // The tool entries of the tab: icon, label, what the entry opens, no badge
    val importedItems = lazy { arrayListOf(LayoutKey(R.drawable.row_split, R.string.row_split, ToolEntry.SPLIT, false), LayoutKey(R.drawable.row_lock, R.string.row_lock, ToolEntry.LOCK, false),
        LayoutKey(R.drawable.row_unlock, R.string.row_unlock, ToolEntry.UNLOCK, false), LayoutKey(R.drawable.row_scan, R.string.row_scan, ToolEntry.SCAN, false), LayoutKey(R.drawable.row_import, R.string.row_import, ToolEntry.PICK, false)) }
    // The menu rows of the tab: night mode, settings, recycle bin
    @JvmField
    val pendingFiles = lazy { arrayListOf(FileItem(0, R.string.row_night_mode, FileType.NIGHT_MODE), FileItem(0, R.string.row_settings, FileType.SETTINGS), FileItem(0, R.string.row_recycle_bin, FileType.RECYCLE_BIN)) }

    val selectedFiles = lazy { ArrayList<FileItem>() }
}
