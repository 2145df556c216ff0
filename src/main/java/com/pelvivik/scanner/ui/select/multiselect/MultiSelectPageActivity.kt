/*
 * Lets the user choose pages for selection. Lock type, add mode and any preselected records are
 * read from the intent into SelectionViewModel. The toolbar row shows the number of selected
 * items, and the confirm button is enabled only when that count is above zero. The back icon and
 * the button both use SelectionClickListener, with codes defaultPosition and 1.
 * PageSelectionLoader fills the list from a coroutine.
 */
package com.pelvivik.scanner.ui.select.multiselect

import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import app.base2.BaseActivity
import app.ui.binding.ListBinding
import com.pelvivik.scanner.R
import helpers.StringDecoder
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBinding
import pages.RecycleBinSelectionState
import app.multiselect.PageSelectionLoader
import app.multiselect.SelectionClickListener
import app.multiselect.SelectionViewModel
import app.data.RecordInfo

class MultiSelectPageActivity : BaseActivity() {

    val viewModel: SelectionViewModel by viewModels()

    @JvmField
    val adapter = RecycleBinSelectionState()

    override fun createBinding(): ViewBinding {
        return ListBinding.inflate(layoutInflater)
    }

    @Suppress("UNCHECKED_CAST")
    override fun initViews() {
        (binding as ListBinding).itemRow.image.apply {
            setImageResource(R.drawable.lh)
            setOnClickListener(
                SelectionClickListener(this@MultiSelectPageActivity, defaultPosition)
            )
            visibility = View.VISIBLE
        }

        ((binding as ListBinding).itemRow.bottomDivider as AppCompatTextView).text =
            getString(R.string.fb, defaultPosition)
        (binding as ListBinding).button.visibility = View.VISIBLE

        // If the extra is missing, the lock type falls back to defaultPosition (0).
        viewModel.lockType = intent.getIntExtra(SelectionViewModel.lockTypeKey, defaultPosition)
        viewModel.selectionMode = intent.getBooleanExtra(SelectionViewModel.addModeKey, false)

        (intent.getSerializableExtra(SelectionViewModel.selectedDataKey) as? List<RecordInfo>)
            ?.let { viewModel.selectedItems = it }

        // The event is reported only outside add mode.
        if (viewModel.selectionMode.not()) {
            SelectionViewModel.reportEvent(viewModel, StringDecoder.decode(""))
        }
    }

    override fun initListeners() {
        // A count of 3 shows 3 and enables the button; a count of 0 disables it. The enabled state
        // is untouched until this first fires.
        adapter.onSelectionChanged = { count ->
            ((binding as ListBinding).itemRow.bottomDivider as AppCompatTextView).text = getString(R.string.fb, count)
            (binding as ListBinding).button.isEnabled = count > 0
        }
        (binding as ListBinding).recyclerView.adapter = adapter
    }

    override fun initObservers() {
        (binding as ListBinding).button.setOnClickListener(
            SelectionClickListener(this, 1)
        )
    }

    override fun initData() {
        // The loader is invoked as a function inside the coroutine.
        lifecycleScope.launch { PageSelectionLoader(this@MultiSelectPageActivity)() }
    }

    companion object {
        const val defaultPosition = 0
    }

}
