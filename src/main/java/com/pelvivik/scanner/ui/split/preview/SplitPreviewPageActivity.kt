/*
 * Shows a split preview screen for one record, with SplitListViewModel holding that record.
 * initListeners stores the intent's RecordInfo extra in viewModel.state, and initData launches
 * LoadPagesCoroutine on lifecycleScope. The split button and the title bar's back and next icons
 * all send clicks to PreviewClickHandler instances told apart by the integers 2, 0 and 1. Every
 * other method casts binding to SplitPreviewBinding, so createBinding must return that type or
 * throw.
 */
package com.pelvivik.scanner.ui.split.preview

import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseActivity
import app.core.StringDecoder
import app.data.RecordInfo
import app.events.EventLogger
import app.gallery.thumbs.ThumbnailAdapter
import app.splitlist.LoadPagesCoroutine
import app.splitlist.PreviewClickHandler
import app.splitlist.SplitListViewModel
import app.ui.binding.SearchBarBinding2
import app.ui.binding.SplitPreviewBinding
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.pelvivik.scanner.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SplitPreviewPageActivity : BaseActivity() {

    companion object {
        const val maxSplits = 0
        const val DEFAULT_FLAG = 0
    }

    val viewModel: SplitListViewModel by viewModels()
    @JvmField
    var previewController: ThumbnailAdapter? = null

    // Binds the inflated layout and reports the first missing child view by its resource name.
    override fun createBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.ea, null, false)
        // missingId always holds the id about to be looked up, so the exception names the first of
        // R.id.cv, R.id.ox and R.id.ru that is absent.
        var missingId = R.id.cv
        val splitButton = ViewBindings.findChildViewById(root, R.id.cv) as AppCompatButton?
        if (splitButton != null) {
            missingId = R.id.ox
            val recyclerView = ViewBindings.findChildViewById(root, R.id.ox) as RecyclerView?
            if (recyclerView != null) {
                missingId = R.id.ru
                val titleBarView = ViewBindings.findChildViewById<View>(root, R.id.ru)
                if (titleBarView != null) {
                    val titleBar = SearchBarBinding2.bind(titleBarView)
                    // Returned only when all three views exist; the cast requires the root of
                    // R.layout.ea to be a ConstraintLayout.
                    return SplitPreviewBinding(root as ConstraintLayout, splitButton, recyclerView, titleBar)
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    override fun initListeners() {
        val viewModel = this.viewModel
        // If the extra is missing or null, state is left unchanged.
        intent.getParcelableExtra<RecordInfo>(StringDecoder.decode(""))?.let { record ->
            viewModel.state.value = record
        }
    }

    override fun initObservers() {
        (binding as SplitPreviewBinding).splitButton.setOnClickListener(PreviewClickHandler(this, 2))
    }

    override fun initData() {
        // Tied to lifecycleScope, so page loading is cancelled if the activity is destroyed.
        lifecycleScope.launch(block = LoadPagesCoroutine(this@SplitPreviewPageActivity, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun initViews() {
        // Reading the property forces the viewModels() delegate to create the view model before
        // the event is logged.
        viewModel
        EventLogger.logEvent(StringDecoder.decode(""))
        (binding as SplitPreviewBinding).titleBar.apply {
            backIcon.apply {
                setImageResource(R.drawable.lh)
                visibility = View.VISIBLE
                setOnClickListener(PreviewClickHandler(this@SplitPreviewPageActivity, 0))
            }
            // The next icon gets its own drawable and PreviewClickHandler index 1, while the back
            // icon uses index 0.
            titleText.setText(R.string.lh)
            nextIcon.apply {
                setImageResource(R.drawable.mu)
                visibility = View.VISIBLE
                setOnClickListener(PreviewClickHandler(this@SplitPreviewPageActivity, 1))
            }
        }
    }
}
