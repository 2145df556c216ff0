/*
 * Lets the user pick one record for a Merge, Crop or Watermark step. The mode, the ready flag and
 * the SortOrder are read from the intent into PageViewerViewModel, and an analytics event is
 * logged for those three orders. LoadPagesJob fills MultiTypeAdapter. A click then branches on
 * sortOrder: Crop opens SplitPreviewPageActivity with the record, Merge shows PasswordEntryDialog,
 * and Watermark shows PasswordPromptDialog. Any other order ignores clicks.
 */
package com.pelvivik.scanner.ui.select.singleselect

import adconfig.AdType
import analytics.Analytics
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import app.base2.BaseActivity
import app.ui.binding.ListBinding
import app.flow2.FileActionLambda
import com.pelvivik.scanner.R
import com.pelvivik.scanner.ui.split.preview.SplitPreviewPageActivity
import app.gallery.list.MultiTypeAdapter
import helpers.StringDecoder
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import support.ActivityNav
import app.ui.singleselect.LoadPagesJob
import app.ui.singleselect.PageViewerViewModel
import app.ui.singleselect.SingleSelectConfirmAction
import app.dialog.PasswordEntryDialog
import app.dialog.PasswordPromptDialog
import pdf.password.FileHandle
import app.data.RecordInfo
import tools.SortOrder

class SingleSelectPageActivity : BaseActivity() {

    val viewModel: PageViewerViewModel by viewModels()

    @JvmField
    val adapter = MultiTypeAdapter()

    override fun createBinding(): ViewBinding {
        return ListBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        (binding as ListBinding).itemRow.image.apply {
            setImageResource(R.drawable.lh)
            setOnClickListener {
                onBackPressed()
            }
            visibility = View.VISIBLE
        }

        ((binding as ListBinding).itemRow.bottomDivider as AppCompatTextView).setText(R.string.ky)
    }

    override fun initListeners() {
        viewModel.apply {
            // With a null intent, the view model keeps its current values.
            intent?.let {
                mode = it.getIntExtra(StringDecoder.decode(""), defaultPosition)
                ready = it.getBooleanExtra(StringDecoder.decode(""), false)
                // The plain cast throws if the extra is missing or not a SortOrder, so callers
                // must always supply one.
                sortOrder = it.getSerializableExtra(StringDecoder.decode("")) as SortOrder
            }

            // Orders other than the three listed give null, and no event is logged.
            val eventName = when (viewModel.sortOrder) {
                SortOrder.Merge -> StringDecoder.decode("")

                SortOrder.Crop -> StringDecoder.decode("")

                SortOrder.Watermark -> StringDecoder.decode("")

                else -> null
            }

            if (eventName != null) {
                // Extra parameters are only attached when a source value is present.
                if (TextUtils.isEmpty("")) {
                    Analytics.logEvent(eventName)
                } else {
                    Analytics.logEvent(
                        eventName,
                        AdType.CUSTOM,
                        linkedMapOf(StringDecoder.decode("") to "")
                    )
                }
            }
        }

        adapter.listener = { item: RecordInfo -> onItemClicked(item) }

        (binding as ListBinding).recyclerView.adapter = adapter
    }

    override fun initObservers() {

    }

    override fun initData() {
        // The job object is cast to the suspend block type that launch expects.
        lifecycleScope.launch(block = LoadPagesJob(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Dispatches on the same sortOrder that chose the analytics event.
     */
    fun onItemClicked(recordInfo: RecordInfo) {
        when (viewModel.sortOrder) {
            SortOrder.Crop -> {
                val previewIntent = ActivityNav.createIntent(SplitPreviewPageActivity::class.java)
                ActivityNav.putExtras(previewIntent, StringDecoder.decode("") to recordInfo)
                ActivityNav.start(previewIntent, this, false)
            }

            SortOrder.Merge -> {
                PasswordEntryDialog()
                    .apply {
                        // Inside apply, this@apply is the dialog itself, so the action receives
                        // both the dialog and the activity.
                        onPasswordSubmit = FileActionLambda(2, recordInfo, this@SingleSelectPageActivity, this@apply)
                    }
                    .showDialog(supportFragmentManager)
            }

            SortOrder.Watermark -> {
                PasswordPromptDialog()
                    .apply {
                        // The FileHandle is built from the record's subtitle. Here this refers to
                        // the PasswordPromptDialog being configured.
                        onPasswordSubmit = SingleSelectConfirmAction(FileHandle(recordInfo.subtitle), this, this@SingleSelectPageActivity, recordInfo)
                    }
                    .showDialog(supportFragmentManager)
            }

            else -> {}
        }
    }

    /**
     * A public accessor that returns supportFragmentManager.
     */
    fun getDialogFragmentManager() = supportFragmentManager

    companion object {
        const val defaultPosition = 0
    }

}
