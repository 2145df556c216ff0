/*
 * Shows a tab with two lists fed by ImportViewModel and a search bar, registers permission and
 * activity-result launchers, and can start the ML Kit document scanner. createBinding builds the
 * view binding by hand; initViews reads that binding and fills the launchers, which stay null
 * until then.
 */
package app.scan.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventLogger
import app.base2.BaseFragment
import app.databinding.FragmentPdfImportBinding
import app.ui.binding.SearchBarBinding2
import app.home.HomeViewModel
import app.permission.StoragePermissionManager
import app.pdf.files.KeyValueStore
import app.strings.StringDecoder
import app.gallery.list.MultiTypeAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBindings
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Task
import com.pelvivik.scanner.R

class PdfImportFragment : BaseFragment<FragmentPdfImportBinding>() {

    /**
     * Created lazily on first read and kept for this fragment's lifetime.
     */
    val importViewModel: ImportViewModel by viewModels()
    @JvmField
    val helper = StoragePermissionManager()
    /**
     * Shared with the host activity, so its other fragments see the same instance.
     */
    val splitViewModel: HomeViewModel by activityViewModels()
    @JvmField
    var listener: () -> Any? = {}

    var documentLauncher: ActivityResultLauncher<*>? = null
    var mediaLauncher: ActivityResultLauncher<*>? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPdfImportBinding {
        val view = layoutInflater.inflate(R.layout.bw, container, false)
        // Tracks the view that is being looked up, for the error message below
        var id = R.id.oy
        val pendingList = ViewBindings.findChildViewById<android.view.View>(view, R.id.oy) as RecyclerView?
        if (pendingList != null) {
            id = R.id.p1
            val importedList = ViewBindings.findChildViewById<android.view.View>(view, R.id.p1) as RecyclerView?
            if (importedList != null) {
                id = R.id.ru
                val searchBarView = ViewBindings.findChildViewById<android.view.View>(view, R.id.ru)
                if (searchBarView != null) {
                    val searchBar = SearchBarBinding2.bind(searchBarView)
                    return FragmentPdfImportBinding(view as ConstraintLayout, pendingList, importedList, searchBar)
                }
            }
        }
        // Reached only when a lookup failed; id then names the first missing view, e.g. if R.id.p1
        // is absent the message carries that resource's name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    override fun initViews() {
        binding.searchBar.resultCountText.setText(R.string.mp)
        // Reading value creates each lazy list on first access.
        val importedAdapter = MultiTypeAdapter(importViewModel.importedItems.value as List<*>, 0)
        importedAdapter.listener = PdfImportActions(this, 0)
        binding.importedList.adapter = importedAdapter
        val pendingAdapter = MultiTypeAdapter(importViewModel.pendingFiles.value as List<*>, 2)
        pendingAdapter.listener = EventHandler(this, 0)
        binding.pendingList.adapter = pendingAdapter

        helper.registerLaunchers(this, PdfImportActions(this, 1))

        // registerForActivityResult must run before the fragment reaches STARTED, so initViews has
        // to be called early in the lifecycle.
        mediaLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), PdfImportResultCallback(this, 0))
        documentLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), PdfImportResultCallback(this, 1))
    }

    override fun initObservers() {
    }

    override fun loadData() {
        // Reading the property forces the viewModels() delegate, so the view model exists before
        // the event is logged.
        importViewModel
        EventLogger.logEvent(StringDecoder.decode(""))
    }

    override fun initData() {
    }

    override fun initListeners() {
    }

    fun startDocumentScanner() {
        // Allows gallery import, caps a scan at 100 pages and asks for the single result format
        // 102.
        val builder = GmsDocumentScannerOptions.Builder()
        builder.setGalleryImportAllowed(true)
        Preconditions.checkArgument(true, "pageLimit should be be greater than or equal to 1")
        builder.setPageLimit(100)
        val moreFormats = IntArray(0)
        Preconditions.checkArgument(true, "moreFormats cannot be null")
        // copyOf(1) on the empty array yields one zero slot, overwritten with 102; with
        // moreFormats empty, exactly one format is passed.
        val formats = moreFormats.copyOf(1)
        formats[0] = 102
        builder.setResultFormats(formats[0], *moreFormats)
        val options = builder.build()

        // requireActivity throws IllegalStateException if the fragment is detached; on success the
        // IntentSender goes to the callback.
        val task: Task<*> = GmsDocumentScanning.getClient(options).getStartScanIntent(requireActivity())
        val onStarted = PdfImportActions(this, 2)
        task.addOnSuccessListener { sender -> onStarted(sender) }
    }

    companion object {
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(PdfImportFragment::importViewModel, PdfImportFragment::splitViewModel)

        @JvmStatic
        fun isChecked(store: KeyValueStore<*>): Boolean = store.readAll() as Boolean
    }
}
