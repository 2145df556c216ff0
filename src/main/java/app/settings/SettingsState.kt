/*
 * Holds the settings screen's six rows as a MutableStateFlow of FileItem, each built from a string
 * resource and a FileType, with 0 as its first argument.
 */
package app.settings

import androidx.lifecycle.ViewModel
import com.pelvivik.scanner.R
import app.files.FileItem
import app.files.FileType
import kotlinx.coroutines.flow.MutableStateFlow

// The rows of the settings screen: two links, language, night mode, rating and feedback.
class SettingsState : ViewModel() {
    /**
     * The list is built once per ViewModel in this fixed order, and nothing here assigns a new
     * value to the flow.
     */
    @JvmField
    val items = MutableStateFlow(
        listOf(
            FileItem(0, R.string.row_primary_link, FileType.PRIMARY_LINK),
            FileItem(0, R.string.row_secondary_link, FileType.SECONDARY_LINK),
            FileItem(0, R.string.row_language, FileType.LANGUAGE),
            FileItem(0, R.string.row_night_mode, FileType.NIGHT_MODE),
            FileItem(0, R.string.row_rate, FileType.RATE),
            FileItem(0, R.string.row_feedback, FileType.FEEDBACK)
        )
    )
}
