package app.settings

import androidx.lifecycle.ViewModel
import app.files.FileItem
import app.files.FileType
import kotlinx.coroutines.flow.MutableStateFlow

// The rows of the settings screen: two links, language, night mode, rating and feedback.
class SettingsState : ViewModel() {
    @JvmField
    val items = MutableStateFlow(
        listOf(
            FileItem(0, 0, FileType.PRIMARY_LINK),
            FileItem(0, 0, FileType.SECONDARY_LINK),
            FileItem(0, 0, FileType.LANGUAGE),
            FileItem(0, 0, FileType.NIGHT_MODE),
            FileItem(0, 0, FileType.RATE),
            FileItem(0, 0, FileType.FEEDBACK)
        )
    )
}
