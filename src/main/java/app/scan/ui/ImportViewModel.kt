package app.scan.ui

import androidx.lifecycle.ViewModel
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
    val pendingFiles = lazy { arrayListOf(FileItem(0, 0, FileType.NIGHT_MODE), FileItem(0, 0, FileType.SETTINGS), FileItem(0, 0, FileType.RECYCLE_BIN)) }

    val selectedFiles = lazy { ArrayList<FileItem>() }
}
