package app.home

import ads.AdType
import analytics.Analytics
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.ViewModel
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
    val pageState = MutableStateFlow(0)
    val rateVisible = MutableStateFlow(false)
    val overlayVisible = MutableStateFlow(false)
    val retryCount = MutableSharedFlow<Any?>()
    val progress = MutableSharedFlow<Any?>()
    val counter = MutableSharedFlow<Any?>()
    val requestInFlight = AtomicBoolean(false)

    init {
        themeMode = MutableStateFlow(
            if (PermissionChecker.hasStoragePermission(PDFApplication.appContext())) ThemeMode.GRANTED
            else if (PermissionChecker.readFlag()) ThemeMode.PROMPT
            else ThemeMode.HIDDEN
        )
    }

    fun logEvent(name: String?, value: String?) {
        if (TextUtils.isEmpty(value)) Analytics.log(name)
        else Analytics.log(name, AdType.PARAMETERIZED, linkedMapOf(Pair(StringDecoder.decode(""), value)))
    }

    fun refreshData() {
        getRepository().refresh()
    }

    fun dismissRating() {
        KeyValueStore(StringDecoder.decode(""), true).putAny(false)
        themeMode.value = ThemeMode.HIDDEN
    }

    fun observeItems(choiceItem: ChoiceItem?, force: Boolean) {
        val repository = getRepository()
        repository.allFiles.sortWith(Comparator<Any> { a, b -> repository.comparisonDiff(choiceItem, a, b) })
        repository.pdfFiles.sortWith(Comparator<Any> { a, b -> repository.comparisonDiff(choiceItem, a, b) })
        repository.officeFiles.sortWith(
            Comparator<Any> { a, b -> repository.comparisonDiff(choiceItem, a, b) }
        )
        repository.imageFiles.sortWith(
            Comparator<Any> { a, b -> repository.comparisonDiff(choiceItem, a, b) }
        )
        repository.otherFiles.sortWith(
            Comparator<Any> { a, b -> repository.comparisonDiff(choiceItem, a, b) }
        )
        if (force) repository.refresh()
    }

    companion object {
        @JvmStatic
        fun buildLoadingIntent(uri: Uri?, source: String?): Intent = ActivityNav.intentFor(LoadingPageActivity::class.java).apply {
            ActivityNav.putExtras(this, arrayOf(
                Pair(StringDecoder.decode(""), uri),
                Pair(StringDecoder.decode(""), source),
                Pair(StringDecoder.decode(""), 1),
                Pair(StringDecoder.decode(""), PageSize.DEFAULT)
            ))
        }

        @JvmStatic
        fun getRepository() = PDFApplication.repository()
    }

}
