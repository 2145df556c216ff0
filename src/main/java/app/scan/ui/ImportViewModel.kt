package app.scan.ui

import androidx.lifecycle.ViewModel
import com.pelvivik.scanner.R
import app.strings.StringDecoder
import app.files.FileItem
import app.files.FileType
import app.layout.LayoutKey

class ImportViewModel : ViewModel() {
    val tag: String = StringDecoder.decode("u9jerw==")

    // The tool entries of the tab (their sizes and styles are not in the code)
    val importedItems = lazy { ArrayList<LayoutKey>() }
    // The menu rows of the tab: night mode, settings, recycle bin
    @JvmField
    val pendingFiles = lazy { arrayListOf(FileItem(0, R.string.row_night_mode, FileType.NIGHT_MODE), FileItem(0, R.string.row_settings, FileType.SETTINGS), FileItem(0, R.string.row_recycle_bin, FileType.RECYCLE_BIN)) }

    val selectedFiles = lazy { ArrayList<FileItem>() }
}
