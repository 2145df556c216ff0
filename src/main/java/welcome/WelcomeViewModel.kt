package welcome

import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import app.data.DocumentTypes
import app.data.RecordInfo
import core.AppHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import prefs.Preference
import java.io.File

// State of the welcome (splash) screen: launch source, the file opened from another app, and the splash progress.
class WelcomeViewModel : ViewModel() {
    var openedFile: RecordInfo? = null
    var headline: String = ""
    var headlineKind: String = ""
    var launchSource: String = SOURCE_LAUNCHER
    var userType: String = ""

    @JvmField var spaceId: String = ""
    @JvmField var commonParam: String = ""
    @JvmField var adParam: String = ""
    @JvmField var eventParam: String = ""
    @JvmField var firstEventValue: String = ""
    @JvmField var secondEventValue: String = ""

    @JvmField
    val progressFlow = MutableStateFlow(0)

    @JvmField
    val showAdFlow = MutableSharedFlow<Boolean>(replay = 1)

    private val loaded = MutableStateFlow(false)

    @JvmField
    val progressTimer = ProgressTimer()

    // Counts the splash progress up to 100 while the screen is in front; then the screen is loaded.
    class ProgressTimer {
        @Volatile
        var paused = false
        @Volatile
        var started = false

        fun start() {
            started = true
            paused = false
        }

        fun pause() {
            paused = true
        }

        fun resume() {
            paused = false
        }
    }

    suspend fun observeProgress() {
        progressTimer.start()
        while (progressFlow.value < 100) {
            delay(STEP_MILLIS)
            if (!progressTimer.paused) progressFlow.value = progressFlow.value + 1
        }
        loaded.value = true
    }

    suspend fun awaitLoaded() {
        loaded.first { it }
    }

    // Copies the document another app asked us to open into the app's storage and keeps it as the opened file.
    suspend fun importFile(intent: Intent) {
        val uri: Uri = intent.data ?: return
        val context = AppHolder.context
        openedFile = withContext(Dispatchers.IO) {
            try {
                var name: String? = null
                context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                    if (it.moveToFirst()) name = it.getString(0)
                }
                val fileName = File(name ?: uri.lastPathSegment ?: System.currentTimeMillis().toString()).name
                val target = File(context.cacheDir, fileName)
                context.contentResolver.openInputStream(uri)?.use { input ->
                    target.outputStream().use { input.copyTo(it) }
                }
                val mime = intent.type ?: DocumentTypes.getMimeType(target.absolutePath)
                val now = System.currentTimeMillis()
                RecordInfo(now, target.name, target.absolutePath, now, target.lastModified(), mime)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    companion object {
        // Launch sources (values are the names the code gives them).
        @JvmField val SOURCE_FILE = "SOURCE_FILE"
        @JvmField val SOURCE_NOTIFICATION = "SOURCE_NOTIFICATION"
        @JvmField val SOURCE_SHORTCUT = "SOURCE_SHORTCUT"
        @JvmField val SOURCE_LAUNCHER = "SOURCE_LAUNCHER"

        // Launch Intent extras.
        @JvmField val EXTRA_SOURCE_INDEX = "EXTRA_SOURCE_INDEX"
        @JvmField val EXTRA_SOURCE_NAME = "EXTRA_SOURCE_NAME"

        private const val STEP_MILLIS = 30L

        // Set once the user has chosen the app language on the first start.
        private val firstRun = Preference("firstRun", true)

        @JvmStatic
        fun isFirstRun(): Boolean = firstRun.get()

        @JvmStatic
        fun setFirstRunDone() = firstRun.set(false)

        // Removes the notification the app was opened from.
        @JvmStatic
        suspend fun clearNotification(index: Int) {
            NotificationManagerCompat.from(AppHolder.context).cancel(index)
        }
    }
}
