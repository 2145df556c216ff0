/*
 * Subclasses supply the pager adapter, the page event flow and the selection-mode state, and this
 * class wires them into the view. initViews builds the adapter, ties the tabs to the pages, and
 * registers the page-change dispatcher and the permission and scanner result launchers. It then
 * sets the title bar for the current mode. initData starts four coroutines in lifecycleScope that
 * follow the pages and their events. launchScannerWithOptions starts the scanner through
 * pickerLauncher, whose result goes to CropResultHandler.
 */
package app.flow2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.base2.BaseFragment
import app.data.DocumentTypes
import app.home.HomeViewModel
import app.permission.StoragePermissionManager
import app.ui.binding.PagerBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pager.PageChangeDispatcher

/**
 * Host of the per-type file lists: a title bar (search / select all, select, sort, close selection, scan),
 * type tabs and a pager of [BaseListFragment] pages made by [createPagerAdapter].
 * The selection mode of the lists is the state returned by [getLoadingState].
 */
abstract class BaseViewerFragment : BaseFragment<PagerBinding>() {

    /**
     * This is assigned in initViews and is null before that.
     */
    @JvmField
    var pagerAdapter: TabPagerAdapter? = null

    /** Run once the storage permission has been granted. */
    @JvmField
    var onLoaded: () -> Unit = {}

    /**
     * Its launchers are registered in initViews, with ActivityResultHandler index 0 receiving the
     * outcome.
     */
    @JvmField
    val permissionRequester = StoragePermissionManager()

    /**
     * Assigned in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var pickerLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * The getter is renamed on the JVM so it does not clash with getViewModel below, and the model
     * is shared with the host activity.
     */
    @get:JvmName("viewModelValue")
    private val viewModel: HomeViewModel by activityViewModels()

    fun getViewModel(): HomeViewModel = viewModel

    abstract fun createPagerAdapter(): TabPagerAdapter

    /** Events of the pages: `Pair(page tag, all selected)`. */
    abstract fun getPageFlow(): Flow<*>

    /** Whether the lists are in selection mode. */
    abstract fun getLoadingState(): MutableStateFlow<Boolean>

    /**
     * This returns the very flow of getLoadingState, not a copy.
     */
    fun getSelectionMode(): MutableStateFlow<Boolean> = getLoadingState()

    open fun getTitleRes(): Int = 0

    open fun onPageClick() {}

    open fun onSelectionCleared() {}

    open fun onContentLoading() {}

    open fun onContentReady() {}

    open fun onPaletteSelected() {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        PagerBinding.inflate(inflater, container)

    override fun initViews() {
        val binding = getBinding()
        // A title resource of 0 means no title, and the bar keeps the layout's text.
        if (getTitleRes() != 0) binding.titleText.setText(getTitleRes())
        val adapter = createPagerAdapter()
        pagerAdapter = adapter
        binding.pager.adapter = adapter
        // Labels come from tabTitles by position, so tabTitles needs one entry for each page the
        // adapter has.
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = DocumentTypes.getTypeLabel(adapter.tabTitles[position])
        }.attach()
        binding.pager.registerOnPageChangeCallback(PageChangeDispatcher(this, 2))
        permissionRequester.registerLaunchers(this, ActivityResultHandler(this, 0))
        // registerForActivityResult must run before the fragment reaches STARTED, so this
        // registration cannot move into a click handler.
        pickerLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), CropResultHandler(this))
        // This applies the mode's value once, at view creation, so the bar does not start from the
        // layout's defaults.
        showSelectionMode(getSelectionMode().value)
    }

    override fun initListeners() {
        val binding = getBinding()
        binding.actionIcon.setOnClickListener(ViewClickListener(0, this, binding.actionIcon))
        binding.selectIcon.setOnClickListener(ToolbarClickListener(this, 0))
        binding.sortIcon.setOnClickListener(ToolbarClickListener(this, 1))
        binding.closeIcon.setOnClickListener(ToolbarClickListener(this, 2))
        binding.scanIcon.setOnClickListener(ToolbarClickListener(this, 3))
    }

    override fun initObservers() {
    }

    override fun initData() {
        // Each block runs independently in the fragment's lifecycleScope and is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch(block = PageLoadCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch(block = PageLoadCoroutineTwo(this, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch(block = PageLoadCoroutineThree(this, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch(block = PageFlowCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * loadData only signals readiness, and subclasses do their work in onContentReady.
     */
    override fun loadData() {
        onContentReady()
    }

    /** Title bar for the selection mode: select all and close instead of search, select, sort and scan. */
    fun showSelectionMode(selecting: Boolean) {
        val binding = getBinding()
        // The action icon is unselected on every switch, so select-all starts cleared.
        binding.actionIcon.isSelected = false
        binding.closeIcon.visibility = if (selecting) View.VISIBLE else View.GONE
        binding.selectIcon.visibility = if (selecting) View.GONE else View.VISIBLE
        binding.sortIcon.visibility = if (selecting) View.GONE else View.VISIBLE
        binding.scanIcon.visibility = if (selecting) View.GONE else View.VISIBLE
    }

    /** Starts the document scanner; its PDF comes back through [pickerLauncher]. */
    fun launchScannerWithOptions() {
        // The scanner allows gallery imports, stops at 100 pages per scan and returns only a PDF.
        val options = GmsDocumentScannerOptions.Builder()
            .setGalleryImportAllowed(true)
            .setPageLimit(100)
            .setResultFormats(GmsDocumentScannerOptions.RESULT_FORMAT_PDF)
            .build()
        // The start intent arrives asynchronously, and the sender goes to ActivityResultHandler
        // index 1. No failure listener is attached, so a start that fails shows nothing.
        GmsDocumentScanning.getClient(options).getStartScanIntent(requireActivity())
            .addOnSuccessListener { sender -> ActivityResultHandler(this, 1).invoke(sender) }
    }

    /** Tells the pages whether every item of the current page is selected. */
    suspend fun updateSelectionState(allSelected: Boolean) {
        // coroutineScope suspends the caller until PageSelectionCoroutine and any children it
        // launches have finished.
        coroutineScope(PageSelectionCoroutine(this, allSelected, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        const val DEFAULT_MODE = 0

        @JvmStatic
        fun bindingOf(fragment: BaseViewerFragment): PagerBinding = fragment.getBinding()
    }
}
