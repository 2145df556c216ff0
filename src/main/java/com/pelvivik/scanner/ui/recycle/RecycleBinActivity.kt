/*
 * Runs the recycle bin screen. It builds its view binding by checking each required child view in
 * turn, then wires the toolbar icons and the two card panels to RecycleBinClickListener, each with
 * its own code. RecycleBinAdapter is attached to the list, and two coroutine jobs are started to
 * fill it. Selection mode lives in viewModel.selectionFlow, and the back callback clears it.
 * Deleting goes through showDeleteDialog, whose confirm action receives the chosen records. The
 * companion exposes the typed binding and the intent extra used to open the screen.
 */
package com.pelvivik.scanner.ui.recycle

import app.recycle.RecycleBinAdapter
import app.ads2.AdLoader2
import android.app.Activity
import android.view.View
import support.ActivityNav
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import app.base2.BaseActivity
import app.ui.binding.CardPairBinding
import app.ui.binding.ListProgressBinding
import bindings.RecycleBinBinding
import bindings.ToolbarBinding
import app.home.runBody
import app.flow2.DeferredAction
import app.flow2.ScopedCallback
import androidx.viewbinding.ViewBindings
import com.pelvivik.scanner.R
import app.dialog2.SimpleMessageDialog
import events.EventTracker
import helpers.AppHelper
import helpers.StringDecoder
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBinding
import app.data.RecordInfo
import app.recyclebin.CollectTrashSuspend
import app.recyclebin.RecycleBinClickListener
import app.recyclebin.RecycleBinLoadJob
import app.recyclebin.RecycleBinViewModel
import app.recyclebin.SelectionHeaderUi

class RecycleBinActivity : BaseActivity() {

    /**
     * Created lazily on first access and kept across configuration changes.
     */
    val viewModel: RecycleBinViewModel by viewModels()

    @JvmField
    val adapter = RecycleBinAdapter()

    /** Enabled while selecting: back leaves the selection mode. */
    @JvmField
    val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // Only clears the flag. The callback stays registered, and it keeps handling back
            // presses until its isEnabled is set false again.
            viewModel.selectionFlow.value = false
        }
    }

    override fun createBinding(): ViewBinding {
        // Inflated without a parent; the root is cast to ConstraintLayout only once every child
        // has been found.
        val view = layoutInflater.inflate(R.layout.a2, null, false)
        // Holds the id of the child being looked up, reported if it is missing.
        var id = R.id.jy
        // Each lookup runs only if the previous one succeeded, so id ends up holding the first
        // missing child. For example, if R.id.jz is absent, the error names jz.
        val layout = ViewBindings.findChildViewById<View>(view, R.id.jy) as LinearLayout?
        if (layout != null) {
            id = R.id.jz
            val cardPairView = ViewBindings.findChildViewById<View>(view, R.id.jz)
            if (cardPairView != null) {
                val cardPair = CardPairBinding.bind(cardPairView)
                id = R.id.k2
                val listPanelView = ViewBindings.findChildViewById<View>(view, R.id.k2)
                if (listPanelView != null) {
                    val listPanel = ListProgressBinding.bind(listPanelView)
                    id = R.id.ru
                    val detailPanelView = ViewBindings.findChildViewById<View>(view, R.id.ru)
                    if (detailPanelView != null) {
                        val detailPanel = ToolbarBinding.bind(detailPanelView)
                        id = R.id.t9
                        val titleText = ViewBindings.findChildViewById<View>(view, R.id.t9) as AppCompatTextView?
                        if (titleText != null) {
                            return RecycleBinBinding(view as ConstraintLayout, layout, cardPair, listPanel, detailPanel, titleText)
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry form of the missing id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    override fun initViews() {
        // The logged value depends on the extra, which defaults to true when it is absent. A null
        // intent makes the comparison false and picks the second branch.
        EventTracker.logEvent(StringDecoder.decode(""), StringDecoder.decode(
            if (intent?.getBooleanExtra(extraFromHome, true) == true) "" else ""
        ))

        // The view model's items are passed as the single map entry; linkedMapOf keeps insertion
        // order.
        AdLoader2.defaultInstance.requestContent(
            this,
            StringDecoder.decode(""),
            ScopedCallback(this, 3),
            linkedMapOf(
                StringDecoder.decode("") to viewModel.items
            )
        )

        // Added without a lifecycle owner, so the dispatcher holds this callback until it is
        // removed explicitly.
        onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    override fun initListeners() {
        // The listener is set before the adapter reaches the list.
        adapter.listener = SelectionHeaderUi(this)
        (binding as RecycleBinBinding).listPanel.list.adapter = adapter
    }

    override fun initObservers() {
        (binding as RecycleBinBinding).detailPanel.apply {
            resultCountText.apply {
                setTextAppearance(this@RecycleBinActivity, R.style.qw)
                setText(R.string.ka)
                visibility = View.VISIBLE
            }

            backIcon.apply {
                setImageResource(R.drawable.lh)
                // Codes 0 to 3 tell RecycleBinClickListener which of the four controls was tapped.
                setOnClickListener(RecycleBinClickListener(this@RecycleBinActivity, 0))
                visibility = View.VISIBLE
            }

            micIcon.apply {
                setImageResource(R.drawable.lk)
                setOnClickListener(RecycleBinClickListener(this@RecycleBinActivity, 1))
                visibility = View.VISIBLE
            }
        }

        (binding as RecycleBinBinding).cardPair.apply {
            leftPanel.setOnClickListener(RecycleBinClickListener(this@RecycleBinActivity, 2))
            rightPanel.setOnClickListener(RecycleBinClickListener(this@RecycleBinActivity, 3))
        }
    }

    override fun initData() {
        // Both jobs run in lifecycleScope and are cancelled with the activity. Their relative
        // order after launch is not fixed.
        lifecycleScope.launch { runBody(CollectTrashSuspend(this@RecycleBinActivity, null)) }

        lifecycleScope.launch { runBody(RecycleBinLoadJob(this@RecycleBinActivity, null)) }

        AppHelper.getInstance().log_info_old()
    }

    /**
     * binCleaningMode only chooses the dialog text. The same items list object goes to
     * DeferredAction, which runs on confirm.
     */
    fun showDeleteDialog(items: MutableList<RecordInfo>, binCleaningMode: Boolean) {
        val dialog = SimpleMessageDialog()
        dialog.onConfirm = DeferredAction(2, this, items)
        dialog.message = StringDecoder.decode(if (binCleaningMode) "" else "")
        dialog.showDialog(supportFragmentManager)
    }

    companion object : app.companion.RecycleBinCompanion, common.ActivityCompanion {
        @JvmStatic
        fun getBinding(activity: RecycleBinActivity): RecycleBinBinding {
            // The cast holds because createBinding only ever returns a RecycleBinBinding.
            return activity.binding as RecycleBinBinding
        }

        // The same binding, under the name the Java callers use.
        @JvmStatic
        fun bindingOf(activity: RecycleBinActivity): RecycleBinBinding = getBinding(activity)

        /**
         * The key is read at each use, both when the extra is written in start and when it is read
         * in initViews.
         */
        @JvmField
        var extraFromHome = StringDecoder.decode("")

        /** Opens the recycle bin; [fromHome] tells it whether the home screen opened it. */
        @JvmStatic
        fun start(fromHome: Boolean, activity: Activity) {
            val intent = ActivityNav.intentFor(RecycleBinActivity::class.java)
            intent.putExtra(extraFromHome, fromHome)
            ActivityNav.startActivity(intent, activity, false)
        }

    }

}
