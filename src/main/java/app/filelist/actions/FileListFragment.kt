package app.filelist.actions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.base2.BaseFragment
import app.data.RecordInfo
import app.flow2.ToggleSelectionListener
import app.home.runBody
import app.sheet.SelectionSheet
import app.flow2.LoadTaskAction
import app.flow2.ScopedCallback
import app.ads2.AdLoader2
import app.ui.adapter.FileListAdapter
import app.ui.binding.FileListBinding
import app.util.UiUtils
import com.pelvivik.scanner.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import s5.PathUtil
import strings.StringDecoder

/** Search screen over all documents: filters the list by name, opens and acts on the results like the lists. */
class FileListFragment : BaseFragment<FileListBinding>() {

    @JvmField
    val viewModelLazy: Lazy<FileListViewModel> = viewModels()

    @JvmField
    var filterQuery: String = ""

    @JvmField
    var pendingJob: Job? = null

    @JvmField
    var sheet: SelectionSheet? = null

    private lateinit var adapter: FileListAdapter

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FileListBinding.inflate(inflater, container)

    override fun initViews() {
        getBinding().progress.visibility = View.VISIBLE
        getBinding().searchLayout.resultCountText.visibility = View.GONE
    }

    override fun initListeners() {
        adapter = FileListAdapter(false, ToggleSelectionListener(this, 1))
        getBinding().list.adapter = adapter
        val search = getBinding().searchLayout
        search.searchInput.setOnEditorActionListener(EditorActionListener(this))
        search.backIcon.setOnClickListener(ClickListener(this, 0))
        search.micIcon.setOnClickListener(ClickListener(this, 1))
    }

    override fun initObservers() {
    }

    override fun initData() {
        lifecycleScope.launch { runBody(CollectPrefsCoroutine(this@FileListFragment, null)) }
    }

    override fun loadData() {
    }

    /** New document list from the repository: keep it as the full list and show it, filtered if a query is set. */
    fun updateFiles(files: List<RecordInfo>) {
        getBinding().progress.visibility = View.GONE
        viewModelLazy.value.items.clear()
        viewModelLazy.value.items.addAll(files)
        adapter.filteredItems = ArrayList(files)
        if (filterQuery.isEmpty()) {
            adapter.updateItems(files)
        } else {
            adapter.filter.filter(filterQuery, FileFilterCompleteListener(this))
        }
    }

    /** Collector of the repository's document list (replaces the list shown here). */
    fun filesCollector(): FlowCollector<Any?> = FlowCollector { value ->
        @Suppress("UNCHECKED_CAST")
        updateFiles((value as? List<RecordInfo>) ?: emptyList())
    }

    fun onSearch(view: View) {
        filterQuery = getBinding().searchLayout.searchInput.text?.toString()?.trim() ?: ""
        adapter.filter.filter(filterQuery, FilterCompleteListener(view, this))
    }

    fun showFilterResult(count: Int) {
        showResults(count)
    }

    fun showResults(count: Int) {
        getBinding().searchLayout.resultCountText.apply {
            text = count.toString()
            visibility = if (filterQuery.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /** Closes the search and shows the list screen that opened it again. */
    fun onBackClicked() {
        val caller = arguments?.getString(StringDecoder.decode(""))
        val manager = parentFragmentManager
        val transaction = manager.beginTransaction()
        manager.fragments.firstOrNull { it !== this && it.javaClass.name == caller }?.let { transaction.show(it) }
        transaction.remove(this)
        transaction.commit()
    }

    /** Deletes ([isRecycle] false) or moves to the recycle bin ([isRecycle] true) the given documents. */
    fun handleSelection(files: List<RecordInfo>, isRecycle: Boolean) {
        sheet = SelectionSheet().apply {
            callback = LoadTaskAction(this@FileListFragment, isRecycle, 1)
        }
        sheet?.show(parentFragmentManager, StringDecoder.decode(""))
        pendingJob?.cancel()
        if (isRecycle) {
            lifecycleScope.launch { runBody(LoadFileListWrapperCoroutine(files, this@FileListFragment, null)) }
        } else {
            lifecycleScope.launch { runBody(ProcessFilesCoroutine(files, this@FileListFragment, null)) }
        }
        AdLoader2.defaultInstance.requestContent(requireActivity(), StringDecoder.decode(""), ScopedCallback(this, 1), null)
    }

    companion object {
        @JvmField
        val pathUtil: PathUtil? = null

        @JvmStatic
        fun getListAdapter(fragment: FileListFragment): FileListAdapter = fragment.adapter

        /** After a permanent delete: the progress is over; the list follows the repository. */
        @JvmStatic
        fun onProcessed(fragment: FileListFragment) {
            fragment.getBinding().progress.visibility = View.GONE
        }

        /** After a move to the recycle bin: the progress is over; the list follows the repository. */
        @JvmStatic
        fun reloadFiles(fragment: FileListFragment) {
            fragment.getBinding().progress.visibility = View.GONE
        }

        /** After the ad that follows a delete: tell the user the files are gone. */
        @JvmStatic
        fun handleAdClosed(fragment: FileListFragment, isRecycle: Boolean) {
            fragment.sheet?.dismiss()
            UiUtils.showToast(R.string.md)
        }
    }
}
