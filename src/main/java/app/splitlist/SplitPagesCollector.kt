package app.splitlist

import androidx.recyclerview.widget.GridLayoutManager
import app.data.RecordInfo
import app.gallery.thumbs.ThumbnailAdapter
import app.scan.ui.EventHandler
import app.ui.binding.SplitPreviewBinding
import com.pelvivik.scanner.ui.split.preview.SplitPreviewPageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Collects the split screen's source file: opens it (its page count comes with it), then shows its pages in a
 * ThumbnailAdapter whose selection changes update the split button and the select-all icon (EventHandler case 2).
 */
class SplitPagesCollector(private val activity: SplitPreviewPageActivity) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val record = value as? RecordInfo ?: return
        val password = record.note ?: ""
        val adapter = ThumbnailAdapter(record, password)
        // its rows need the opened document: don't show them before the adapter's own load is done
        adapter.loader = adapter.loader ?: withContext(Dispatchers.IO) { ThumbnailAdapter.loadThumbnail(adapter, record, password) }
        adapter.count = adapter.loader?.pageCount ?: 0
        adapter.pageList = { total, selected -> EventHandler(activity, 2).invoke(total, selected) }
        activity.previewController = adapter
        val binding = activity.getBinding() as SplitPreviewBinding
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 3)
        binding.recyclerView.adapter = adapter
        adapter.pageList?.invoke(adapter.count, adapter.pending.size)
    }
}
