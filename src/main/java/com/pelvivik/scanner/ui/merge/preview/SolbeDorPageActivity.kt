/*
 * Lets the user review, reorder and prune documents before merging. viewModel.pages is the one
 * list shared by the adapter, the tap-to-remove handler and the picker result. Each edit is
 * followed by notifyDataSetChanged and onDataChanged so the screen matches it. Dragging is handled
 * by ItemTouchHelper with MergePreviewTouchCallback. Back opens a ConfirmDialog instead of
 * leaving, and callSuperBackPressed gives outside code the default back handling.
 */
package com.pelvivik.scanner.ui.merge.preview

import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ItemTouchHelper
import app.base2.BaseActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.multiselect.SelectionViewModel
import com.pelvivik.scanner.R
import app.ui.binding.ListBinding
import app.dialog.ConfirmDialog
import mergelist.MergePreviewAdapter
import mergelist.MergePreviewTouchCallback
import app.solbedor.SolbeDorAction
import app.solbedor.SolbeDorClickListener
import app.solbedor.SolbeDorViewModel
import model.Document
import util.StringDecoder

class SolbeDorPageActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0

        // Runs the default back handling without showing the confirmation dialog
        @JvmStatic
        fun callSuperBackPressed(activity: SolbeDorPageActivity) = activity.superOnBackPressed()
    }

    val viewModel: SolbeDorViewModel by viewModels()

    /**
     * Its items become the same list object as viewModel.pages in initData.
     */
    private val adapter = MergePreviewAdapter()

    /**
     * Attached to the recycler view in initData.
     */
    private val touchHelper = ItemTouchHelper(MergePreviewTouchCallback())

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val resultLauncher
            = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        // The files chosen in the picker (those already listed included) become the merge list
        val chosen = result.data?.getSerializableExtra(SelectionViewModel.selectedDataKey) as? List<Document>
        // A cancelled result or a missing list leaves the current pages untouched.
        if (result.resultCode == RESULT_OK && chosen != null) {
            viewModel.pages.clear()
            viewModel.pages.addAll(chosen)
            adapter.notifyDataSetChanged()
            // onDataChanged is set in initData; the safe call skips it if a result arrives
            // earlier.
            adapter.onDataChanged?.invoke()
        }
    }

    override fun createBinding() = ListBinding.inflate(layoutInflater)

    override fun initViews() {
        SolbeDorViewModel.logEvent(viewModel, StringDecoder.decode(""))
        with((binding as ListBinding).itemRow) {
            image.apply {
                setImageResource(R.drawable.lh)
                visibility = View.VISIBLE
                setOnClickListener(SolbeDorClickListener(this@SolbeDorPageActivity, 1))
            }
            (topDivider as AppCompatTextView).apply {
                visibility = View.VISIBLE
                setOnClickListener(SolbeDorClickListener(this@SolbeDorPageActivity, 2))
            }
            (bottomDivider as AppCompatTextView).setText(R.string.gq)
        }
        (binding as ListBinding).button.apply {
            visibility = View.VISIBLE
            setText(R.string.gp)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun initData() {
        // If the extra is missing or not a list, pages is left as the view model already holds it.
        val list = intent.getSerializableExtra(StringDecoder.decode("")) as? MutableList<Document>
        if (list != null) {
            viewModel.pages.clear()
            viewModel.pages.addAll(list)
        }
        touchHelper.attachToRecyclerView((binding as ListBinding).recyclerView)
        // List.remove drops only the first element equal to the tapped item.
        adapter.onItemClick = { item ->
            viewModel.pages.remove(item)
            adapter.notifyDataSetChanged()
            adapter.onDataChanged?.invoke()
        }
        adapter.onDataChanged = SolbeDorAction(this, 1)
        // The cast copies nothing, so later edits to viewModel.pages change the adapter's items
        // directly.
        adapter.items = viewModel.pages as MutableList<Document>
        adapter.notifyDataSetChanged()
        // Called once after the first fill so the listener also sees the starting list.
        adapter.onDataChanged?.invoke()
        (binding as ListBinding).recyclerView.adapter = adapter
    }

    override fun initListeners() {
        (binding as ListBinding).button.setOnClickListener(SolbeDorClickListener(this, 0))
    }

    override fun initObservers() {

    }

    override fun onBackPressed() {
        // The dialog's confirm action is SolbeDorAction with code 0.
        ConfirmDialog().apply {
            onConfirm = SolbeDorAction(this@SolbeDorPageActivity, 0)
        }.showDialog(supportFragmentManager)
    }

    private fun superOnBackPressed() {
        // super skips the dialog-showing override; being private, it is reached from outside only
        // through the companion.
        super.onBackPressed()
    }
}
