/*
 * Holds the home screen's observable state and the actions that change it. themeMode carries the
 * permission and rating visibility, shared flows send out one-shot events, and file lists come
 * from the application-wide repository. themeMode is computed from the storage-permission check at
 * creation and set again by refreshDailyState and onPermissionResult. reload and
 * onPermissionResult launch in viewModelScope, so their work stops when the model is cleared.
 */
package app.home

import ads.AdType
import analytics.Analytics
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.RecordInfo
import app.pdfviewer.DocumentViewModel
import com.pelvivik.scanner.ui.home.HomePageActivity
import kotlinx.coroutines.launch
import result.Result
import com.pelvivik.scanner.core.PDFApplication
import com.pelvivik.scanner.ui.load.loading.LoadingPageActivity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import options.ChoiceItem
import pages.PageSize
import permissions.PermissionChecker
import app.pdf.files.KeyValueStore
import state.ThemeMode
import strings.StringDecoder
import support.ActivityNav
import java.util.concurrent.atomic.AtomicBoolean

class HomeViewModel : ViewModel() {
    val themeMode: MutableStateFlow<ThemeMode>
    var bannerShown = false
    @JvmField
    val pageState = MutableStateFlow(0)
    @JvmField
    val rateVisible = MutableStateFlow(false)
    @JvmField
    val overlayVisible = MutableStateFlow(false)
    @JvmField
    val retryCount = MutableSharedFlow<Any?>()
    @JvmField
    val progress = MutableSharedFlow<Any?>()
    @JvmField
    val counter = MutableSharedFlow<Any?>()
    /**
     * Shared with HomePageHandler, which sets it when it starts the daily check and skips further
     * checks while it is true.
     */
    @JvmField
    val requestInFlight = AtomicBoolean(false)

    init {
        // Chosen in order: GRANTED when storage access is held, else PROMPT when the stored flag
        // is true, else HIDDEN.
        themeMode = MutableStateFlow(
            if (PermissionChecker.hasStoragePermission(PDFApplication.appContext())) ThemeMode.GRANTED
            else if (PermissionChecker.readFlag()) ThemeMode.PROMPT
            else ThemeMode.HIDDEN
        )
    }

    fun logEvent(name: String, value: String?) {
        // A null or empty value logs the bare event; any other value is sent as a single
        // parameter.
        if (TextUtils.isEmpty(value)) Analytics.logEvent(name)
        else Analytics.logEvent(name, AdType.PARAMETERIZED, linkedMapOf(Pair(StringDecoder.decode(""), value)))
    }

    @JvmField
    val permissionResult = MutableSharedFlow<Result>()

    fun refreshData() {
        getRepository().refresh()
    }

    fun refresh() = refreshData()

    /** Reads the device's documents again and shows them. */
    fun reload() {
        // Runs in viewModelScope with a no-op UI callback, so it is cancelled when the model is
        // cleared and nothing is redrawn through the callback.
        viewModelScope.launch { loadAndSave { } }
    }

    suspend fun loadAndSave(updateUi: () -> Unit) {
        runBody(LoadAndSaveCoroutine(this, updateUi, null))
    }

    // The permission result as the launcher callback hands it over (a Boolean).
    fun onPermissionResult(granted: Any?) = onPermissionResult(granted as Boolean)

    fun onPermissionResult(granted: Boolean) {
        themeMode.value = if (granted) ThemeMode.GRANTED else ThemeMode.PROMPT
        // permissionResult has no replay: an emit with no collector is dropped, and with
        // collectors it suspends until each has received it. Launching keeps this caller from
        // waiting.
        viewModelScope.launch { permissionResult.emit(if (granted) Result.SUCCESS else Result.DENIED) }
    }

    /** Once a day: notes today's check and reads the storage-permission state again. */
    suspend fun refreshDailyState() {
        // Writes the current time first, then recomputes themeMode with the same three-way rule as
        // init.
        KeyValueStore(StringDecoder.decode(""), 0L).putAny(System.currentTimeMillis())
        themeMode.value = if (PermissionChecker.hasStoragePermission(PDFApplication.appContext)) ThemeMode.GRANTED
            else if (PermissionChecker.readFlag()) ThemeMode.PROMPT
            else ThemeMode.HIDDEN
    }

    suspend fun observeProgressState(activity: HomePageActivity) { runBody(ObserveProgressState(activity, null)) }

    suspend fun observeSearchState(activity: HomePageActivity) { runBody(ObserveSearchState(activity, null)) }

    suspend fun observeListState(activity: HomePageActivity) { runBody(ObserveListState(activity, null)) }

    suspend fun restoreLastTab(activity: HomePageActivity) { runBody(NavTabRestorer(activity, null)) }

    suspend fun refreshPrefsTop(activity: HomePageActivity) { runBody(RefreshPrefsTop(activity, null)) }

    suspend fun refreshPrefsMiddle(activity: HomePageActivity) { runBody(RefreshPrefsMiddle(activity, null)) }

    suspend fun refreshPrefsBottom(activity: HomePageActivity) { runBody(RefreshPrefsBottom(activity, null)) }

    fun dismissRating() {
        // Writes false to a Boolean store whose default is true, then hides through themeMode.
        KeyValueStore(StringDecoder.decode(""), true).putAny(false)
        themeMode.value = ThemeMode.HIDDEN
    }

    fun observeItems(choiceItem: ChoiceItem?, force: Boolean) {
        val repository = getRepository()
        val order = choiceItem ?: DocumentViewModel.defaultSort
        // All five lists share one comparator, and a null choiceItem falls back to
        // DocumentViewModel.defaultSort. sortWith on a MutableList is stable, so files that
        // compare equal keep their order.
        repository.allFiles.sortWith(Comparator { a, b -> DocumentViewModel.compareFiles(a, b, order) })
        repository.pdfFiles.sortWith(Comparator { a, b -> DocumentViewModel.compareFiles(a, b, order) })
        repository.officeFiles.sortWith(
            Comparator { a, b -> DocumentViewModel.compareFiles(a, b, order) }
        )
        repository.imageFiles.sortWith(
            Comparator { a, b -> DocumentViewModel.compareFiles(a, b, order) }
        )
        repository.otherFiles.sortWith(
            Comparator { a, b -> DocumentViewModel.compareFiles(a, b, order) }
        )
        // The refresh runs only after every list is sorted, so it acts on the new order.
        if (force) repository.refresh()
    }

    companion object {
        @JvmStatic
        fun buildLoadingIntent(uri: Uri?, source: String?): Intent = ActivityNav.intentFor(LoadingPageActivity::class.java).apply {
            // Four extras go in: the uri, the source, the constant 1 and PageSize.DEFAULT, each
            // under a decoded key.
            ActivityNav.putExtras(this, arrayOf(
                Pair(StringDecoder.decode(""), uri),
                Pair(StringDecoder.decode(""), source),
                Pair(StringDecoder.decode(""), 1),
                Pair(StringDecoder.decode(""), PageSize.DEFAULT)
            ))
        }

        @JvmStatic
        fun getRepository() = PDFApplication.repository()

        /** The home model's shared actions, reachable from Java as HomeViewModel.getInstance(). */
        @JvmStatic
        fun getInstance(): Companion = this

        /**
         * A null source becomes an empty string before the repository builds the viewer intent.
         */
        fun createOpenIntent(record: RecordInfo, source: String?): Intent =
            getRepository().createViewerIntent(record, source ?: "")
    }

}
