/*
 * Base class for list fragments that show file records from a HomeViewModel shared with the host
 * activity. Through the BaseFragment hooks, initViews copies argument flags into filterState,
 * initListeners builds the adapter, and initData starts three lifecycle-scoped coroutines.
 * processItems shows a SelectionSheet and starts either a recycle or a persist coroutine. It also
 * dismisses the sheet after ten seconds and requests ad content, while showActionSheet asks for
 * confirmation first. Subclasses supply the data flow, the title, the loading state and the
 * refresh.
 */
package app.flow2

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ads2.AdLoader2
import app.base2.BaseFragment
import app.data.RecordInfo
import app.dialog2.ConfirmDialog
import app.home.HomeViewModel
import app.promo2.PromoFooterView
import app.sheet.SelectionSheet
import app.text.StringDecoder
import app.tip.TipOptions
import app.tip.showTip
import app.ui.adapter.FileListAdapter
import app.ui.binding.ListProgressBinding
import app.util.FormatUtils
import app.util.UiUtils
import com.pelvivik.scanner.R
import com.pelvivik.scanner.core.PDFApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

abstract class BaseListFragment : BaseFragment<ListProgressBinding>() {

    /**
     * Taken from the activity's ViewModelStore, so every fragment using this lookup shares one
     * HomeViewModel. The JvmName keeps the generated getter from clashing with getViewModel()
     * below.
     */
    @get:JvmName("viewModelValue")
    private val viewModel: HomeViewModel by createViewModelLazy(
        HomeViewModel::class,
        { requireActivity().viewModelStore },
        ActivityExtrasSupplier(this, 0),
        { requireActivity().defaultViewModelProviderFactory }
    )
    /**
     * initViews overwrites these defaults key by key. fileType also selects which repository list
     * setAllSelected walks.
     */
    @JvmField
    val filterState = FilterArgs(false, false, false, false, 0, 31)
    /**
     * Assigned in initListeners. Reading it, or listAdapter, before that throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var adapter: FileListAdapter
    val listAdapter: FileListAdapter get() = adapter
    @JvmField
    var sheet: SelectionSheet? = null
    @JvmField
    var pendingJob: Job? = null

    abstract fun getDataFlow(): Flow<*>
    abstract fun updateUi()
    abstract fun getToolbarTitle(): String
    abstract fun setLoading(isLoading: Boolean)
    abstract fun refreshData()

    override fun initViews() {
        getBinding().progress.visibility = View.VISIBLE
        
        // Each value falls back to the field's current value when its key is missing. If there are
        // no arguments, every default stays as it is.
        arguments?.let {
            filterState.showRemoveBookmark = it.getBoolean(StringDecoder.decode(""), filterState.showRemoveBookmark)
            filterState.showRemoveRecent = it.getBoolean(StringDecoder.decode(""), filterState.showRemoveRecent)
            filterState.isFilterData = it.getBoolean(StringDecoder.decode(""), filterState.isFilterData)
            filterState.isCustomSort = it.getBoolean(StringDecoder.decode(""), filterState.isCustomSort)
            filterState.fileType = it.getInt(StringDecoder.decode(""), filterState.fileType)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return ListProgressBinding.bind(inflater.inflate(R.layout.br, container, false))
    }

    override fun initListeners() {
        // Each call builds a new adapter and replaces the one on the list.
        adapter = FileListAdapter(true, ToggleSelectionListener(this, 0))
        getBinding().list.adapter = adapter
    }

    override fun initObservers() {
    }

    override fun loadData() {
    }

    override fun initData() {
        // The three coroutines run concurrently and are cancelled when the lifecycle is destroyed.
        // Launching them in this order does not fix the order in which they finish.
        lifecycleScope.launch(block = ObserveTabSuspendLambda(this@BaseListFragment, null) as suspend CoroutineScope.() -> Unit)
        
        lifecycleScope.launch(block = ObserveSuspendLambda(this@BaseListFragment, null) as suspend CoroutineScope.() -> Unit)

        lifecycleScope.launch(block = RequestSuspendLambda(this@BaseListFragment, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * By default the list is returned unchanged, and subclasses may filter or reorder it.
     */
    open fun transformItems(items: List<RecordInfo>): List<RecordInfo> = items
    companion object {
        const val DEFAULT_POSITION = 0

        @JvmStatic
        fun showOverlayTip(fragment: BaseListFragment, listener: Boolean) {
            // When true, shows a white tip at the bottom holding a promo view, offset by
            // dpToPx(110f), with a duration of 3000. When false, only shows a toast.
            if (listener) {
                val view = fragment.requireView()
                val promoView = PromoFooterView(fragment.requireContext()).apply {
                    setClickListener(RecycleBinAction(fragment, 0))
                }
                val options = TipOptions().apply {
                    contentView = promoView
                    gravity = Gravity.BOTTOM
                    offsetY = FormatUtils.dpToPx(110f).toInt()
                    backgroundColor = Color.WHITE
                    duration = 3000
                }
                view.showTip(TipOptions(options))
            } else {
                UiUtils.showToast(R.string.md)
            }
        }
    }

    fun processItems(selectedFiles: List<RecordInfo>, isRecycle: Boolean) {
        // Initialize selection sheet
        sheet = SelectionSheet().apply {
            callback = LoadTaskAction(this@BaseListFragment, isRecycle, 0)
        }
        sheet?.show(parentFragmentManager, StringDecoder.decode(""))

        // The timer reads the sheet field only when it fires, so an old timer left running would
        // close this new sheet early.
        pendingJob?.cancel()

        // Process items based on whether it's a recycle operation or not
        if (isRecycle) {
            lifecycleScope.launch(block = FileListSuspendLambda(selectedFiles, this@BaseListFragment, null) as suspend CoroutineScope.() -> Unit)
        } else {
            lifecycleScope.launch(block = ListPersistCoroutine(selectedFiles, this@BaseListFragment, null) as suspend CoroutineScope.() -> Unit)
        }

        // Dismisses whatever sheet the field holds after 10,000 ms, unless the job is cancelled by
        // the next call or by lifecycle destruction.
        pendingJob = lifecycleScope.launch { delay(10_000); sheet?.dismiss() }

        val callback2 = ScopedCallback(this, DEFAULT_POSITION)
        // The content request goes through the shared AdLoader2 instance with a ScopedCallback at
        // DEFAULT_POSITION (0).
        AdLoader2.defaultInstance.requestContent(
            requireActivity(),
            StringDecoder.decode(""),
            callback2,
            null
        )
    }

    /**
     * setAllSelected changes the enabled flags on the items this returns directly.
     */
    open fun getItemsAt(position: Int): ArrayList<RecordInfo> {
        return HomeViewModel.getRepository().listFor(position)
    }

    fun getViewModel() = viewModel

    /**
     * The default excludes every item.
     */
    open fun shouldIncludeItem(item: RecordInfo): Boolean {
        return false
    }

    /**
     * Only items whose flag differs are written. refreshData runs once afterwards, even when
     * nothing changed.
     */
    fun setAllSelected(enable: Boolean) {
        getItemsAt(filterState.fileType).forEach { item ->
            if (item.enabled != enable) {
                item.enabled = enable
            }
        }
        viewModel.refreshData()
    }

    fun showActionSheet(files: List<RecordInfo>) {
        // Show confirmation dialog with options
        val dialog = ConfirmDialog().apply {
            // The cast throws ClassCastException if files is not an ArrayList. Both callbacks
            // share that list, using variant 0 for confirm and 1 for cancel.
            onConfirm = ListSelectionAction(this@BaseListFragment, files as ArrayList<RecordInfo>, 0)
            onCancel = ListSelectionAction(this@BaseListFragment, files, 1)
        }
        dialog.showDialog(parentFragmentManager)
    }
}
