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
import strings.StringDecoder
import app.gallery.list.MultiTypeAdapter
import com.facebook.internal.j0_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Task
import com.ironsource.mediationsdk.b0_2
import com.pelvivik.scanner.R

class PdfImportFragment : BaseFragment<FragmentPdfImportBinding>() {

    val importViewModel: ImportViewModel by viewModels()
    val helper = StoragePermissionManager()
    val splitViewModel: HomeViewModel by activityViewModels()
    var listener: () -> Any? = b0_2(19)

    var documentLauncher: ActivityResultLauncher<*>? = null
    var mediaLauncher: ActivityResultLauncher<*>? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPdfImportBinding {
        val view = layoutInflater.inflate(R.layout.bw, container, false)
        // Tracks the view that is being looked up, for the error message below
        var id = R.id.oy
        val pendingList = j0_2.y(view, R.id.oy) as RecyclerView?
        if (pendingList != null) {
            id = R.id.p1
            val importedList = j0_2.y(view, R.id.p1) as RecyclerView?
            if (importedList != null) {
                id = R.id.ru
                val searchBarView = j0_2.y(view, R.id.ru)
                if (searchBarView != null) {
                    val searchBar = SearchBarBinding2.bind(searchBarView)
                    return FragmentPdfImportBinding(view as ConstraintLayout, pendingList, importedList, searchBar)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    override fun initViews() {
        binding.searchBar.titleView.setText(R.string.mp)
        val importedAdapter = MultiTypeAdapter(importViewModel.importedItems.value as List<*>, 0)
        importedAdapter.onItemClick = PdfImportActions(this, 0)
        binding.importedList.adapter = importedAdapter
        val pendingAdapter = MultiTypeAdapter(importViewModel.pendingFiles.value as List<*>, 2)
        pendingAdapter.onItemClick = PdfImportItemActions(this, 0)
        binding.pendingList.adapter = pendingAdapter

        helper.registerLaunchers(this, PdfImportActions(this, 1))

        mediaLauncher = registerForActivityResult(g.b_2(0), PdfImportResultCallback(this, 0))
        documentLauncher = registerForActivityResult(g.e_2(), PdfImportResultCallback(this, 1))
    }

    override fun initObservers() {
    }

    override fun loadData() {
        importViewModel
        EventLogger.logEvent(StringDecoder.decode(""))
    }

    override fun initData() {
    }

    override fun initListeners() {
    }

    fun startDocumentScanner() {
        val builder = va.a_2()
        builder.a = true
        Preconditions.checkArgument(true, "pageLimit should be be greater than or equal to 1")
        builder.b = 100
        val moreFormats = IntArray(0)
        Preconditions.checkArgument(true, "moreFormats cannot be null")
        val formats = moreFormats.copyOf(1)
        builder.c = formats
        formats[0] = 102
        builder.a()
        val options = va.b_2(builder)

        val task: Task<*> = wa.b_2(options).a(requireActivity())
        task.addOnSuccessListener(com.facebook.login.w(3, PdfImportActions(this, 2)))
    }

    companion object {
        @JvmStatic
        fun readFlag(store: KeyValueStore): Boolean = store.read() as Boolean
    }
}
