package com.pelvivik.scanner.ui.merge.preview

import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ItemTouchHelper
import app.base2.BaseActivity
import com.ironsource.ww
import com.pelvivik.scanner.R
import app.ui.binding.ListBinding
import app.dialog.ConfirmDialog
import mergelist.MergePreviewAdapter
import mergelist.MergePreviewTouchCallback
import app.solbedor.SolbeDorAction
import app.solbedor.SolbeDorClickListener
import app.solbedor.SolbeDorViewModel
import model.Document
import strings.StringDecoder

class SolbeDorPageActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0

        // Runs the default back handling without showing the confirmation dialog
        fun callSuperBackPressed(activity: SolbeDorPageActivity) = activity.superOnBackPressed()
    }

    val viewModel: SolbeDorViewModel by viewModels()

    private val adapter = MergePreviewAdapter()

    private val touchHelper = ItemTouchHelper(MergePreviewTouchCallback())

    private val resultLauncher
            = registerForActivityResult(g.d_2(), ww(this, 25))

    override fun createBinding() = ListBinding.inflate(layoutInflater)

    override fun initViews() {
        viewModel.logEvent(StringDecoder.decode(""))
        with((binding as ListBinding).toolbar) {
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
        val list = intent.getSerializableExtra(StringDecoder.decode("")) as? MutableList<Document>
        if (list != null) {
            viewModel.files.clear()
            viewModel.files.addAll(list)
        }
        touchHelper.attachToRecyclerView((binding as ListBinding).recyclerView)
        adapter.onItemClick = com.ironsource.sdk.controller.a0_2(this, 5)
        adapter.onDataChanged = SolbeDorAction(this, 1)
        adapter.items = viewModel.files
        adapter.notifyDataSetChanged()
        adapter.onDataChanged?.invoke()
        (binding as ListBinding).recyclerView.adapter = adapter
    }

    override fun initListeners() {
        (binding as ListBinding).button.setOnClickListener(SolbeDorClickListener(this, 0))
    }

    override fun initObservers() {

    }

    override fun onBackPressed() {
        ConfirmDialog().apply {
            onConfirm = SolbeDorAction(this@SolbeDorPageActivity, 0)
        }.showDialog(supportFragmentManager)
    }

    private fun superOnBackPressed() {
        super.onBackPressed()
    }
}
