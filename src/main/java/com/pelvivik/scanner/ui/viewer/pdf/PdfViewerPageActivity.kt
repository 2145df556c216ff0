/*
 * Shows a PDF document screen. It builds its view binding by hand, wires the toolbar, panel,
 * search and scroll-bar views to index-selected click handlers, and starts coroutines that load
 * the document, request a password and show an ad. Start-up state comes from intent extras that
 * initViews copies into the shared PdfViewModel. That model, the animation fields loaded in
 * initListeners and the scrollEnabled flag read by PageLayoutManager are the state the other
 * methods rely on. Back presses step through search, edit mode and leaving the screen, and
 * onDestroy releases page bitmaps and documents before the base class tears down.
 */
package com.pelvivik.scanner.ui.viewer.pdf

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.pelvivik.scanner.R
import com.pelvivik.scanner.ui.home.HomePageActivity
import com.pelvivik.scanner.ui.load.loading.LoadingPageActivity
import com.pelvivik.scanner.ui.views.scroll.VerticalScrollBar
import com.pelvivik.scanner.ui.views.tool.MultiFuncToolBar
import com.pelvivik.scanner.ui.views.viewer.CustomPdfViewer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.File
import app.pdf.files.ActivityStack
import app.ads2.AdLoader2
import analytics.Analytics
import animations.hide
import animations.show
import app.base2.BaseActivity
import app.ui.binding.PdfViewerScreenBinding
import app.ui.binding.ScrollBarBinding
import app.ui.binding.ThumbnailPanelBinding
import app.home.NoOpCallback
import app.ui.item.ClickDispatcher
import common.AppContext
import common.StringDecoder
import app.dialog.ThreeButtonDialog
import events.AdType
import guide.Popup
import guide.PopupException
import items.PopupOptionItem
import items.PopupSpacerItem
import items.PopupTextItem
import app.viewer.EnterKeyListener
import app.viewer.ViewerPageCallback
import loading.ConfirmDialog
import support.ActivityNav
import app.viewer2.ActivityHolder
import app.viewer2.password
import app.viewer2.PageActivityFunction
import app.viewer2.PageToolbarClickListener
import app.viewer2.PdfViewModel
import app.viewer2.ViewerActionRunner
import pdfviewer.ViewerAdCallback
import app.viewer2.ViewerDismissListener
import pdfviewer.confirmPermissionCoroutine
import pdfviewer.loadFirstSourceCoroutine
import pdfviewer.loadSecondSourceCoroutine
import pdfviewer.loadingTimeoutCoroutine
import pdfviewer.openDocumentCoroutine
import pdfviewer.refreshDocumentCoroutine
import pdfviewer.requestPasswordCoroutine
import pdfviewer.settingsSaveCoroutine
import pdfviewer.viewerDialogCoroutine
import popup.PopupBuilder
import app.data.RecordInfo
import app.pdf.pageview.PdfPageView
import snapshot.Snapshot
import pdf.thumbnail.PageThumbnailAdapter
import pdf.thumbnail.PageViewHolder

class PdfViewerPageActivity : BaseActivity() {

    /**
     * Static wrappers that forward to the given activity's instance methods; saveThenRun maps to
     * runAfterInterstitial and showPageMenu maps to showGuide.
     */
    companion object Statics {
        const val DEFAULT_PAGE = 0

        /**
         * Casts the base class binding with `as`, so a binding of any other type throws
         * ClassCastException instead of returning null.
         */
        @JvmStatic
        fun getBinding(activity: PdfViewerPageActivity): PdfViewerScreenBinding =
            activity.getBinding() as PdfViewerScreenBinding

        @JvmStatic
        fun bindingOf(activity: PdfViewerPageActivity): PdfViewerScreenBinding = getBinding(activity)

        @JvmStatic
        fun openDocument(activity: PdfViewerPageActivity, record: RecordInfo?, uri: Uri?, password: String?) =
            activity.openDocument(record, uri, password)

        @JvmStatic
        fun updatePageIndicator(activity: PdfViewerPageActivity, page: Int, count: Int) =
            activity.updatePageIndicator(page, count)

        @JvmStatic
        fun saveThenRun(activity: PdfViewerPageActivity, skipLoading: Boolean, action: () -> Unit) =
            activity.runAfterInterstitial(skipLoading, action)

        @JvmStatic
        fun showPageMenu(activity: PdfViewerPageActivity, fromMenu: Boolean) = activity.showGuide(fromMenu)
    }

    /**
     * Nothing is cached: every read casts the binding again.
     */
    val viewBinding: PdfViewerScreenBinding
        get() = getBinding(this)

    // Shows the page controls again (DelayedAdShow).
    inner class PanelController {
        fun show() = showControls(true)
    }

    /**
     * The getter builds a new PanelController on each access, so it never returns null despite its
     * nullable type.
     */
    val panelController: PanelController?
        get() = PanelController()

    // Page changes of the page view: select the thumbnail and update the indicator.
    fun onPageChanged(current: Int, count: Int) {
        // The coroutine runs in lifecycleScope, so a pending page update is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch(block = app.viewer2.PageAdvanceCoroutine(this, current, count, null)
            as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /**
     * Activity.runOnUiThread runs the action at once when already on the main thread and posts it
     * otherwise.
     */
    fun runAction(action: () -> Unit) = runOnUiThread(action)

    /**
     * The six animations are lateinit and assigned only in initListeners. showControls,
     * hideControls and onBackPressed read them, so calling those earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fadeInAnimation: Animation

    lateinit var fadeOutAnimation: Animation

    lateinit var slideInAnimation: Animation

    lateinit var slideOutAnimation: Animation

    lateinit var fadeInButtonAnimation: Animation

    lateinit var fadeOutButtonAnimation: Animation

    /**
     * The thumbnail adapter is reached only through safe calls here, so it may stay null.
     */
    @JvmField
    var pdfAdapter: PageThumbnailAdapter? = null

    /**
     * This holds the loading-timeout coroutine. runAfterInterstitial cancels the previous job
     * before starting a new one, so that path keeps at most one running.
     */
    var loadJob: Job? = null

    /**
     * When true, a back press outside search and edit mode closes to the home screen instead of
     * launching the exit task.
     */
    @JvmField
    var isBusy = false
    /**
     * This is the last guide popup created by showGuide, and submitSearch dismisses it.
     */
    var popupMenu: Popup? = null
    @JvmField
    var confirmDialog: ConfirmDialog? = null
    @JvmField
    var pageOptionsSheet: Snapshot? = null
    /**
     * viewModels() creates the model lazily and keeps it across configuration changes.
     */
    val viewModel: PdfViewModel by viewModels()
    /**
     * PageLayoutManager reads this on each canScrollVertically call, so setting it false stops
     * vertical scrolling at once.
     */
    @JvmField
    var scrollEnabled = true

    val activityHolder = ActivityHolder(this)

    /**
     * The layout is inflated with no parent, and each required child is then looked up in turn.
     * Before each lookup, id (or panelId inside the panel) is set to that lookup's id, so a failed
     * lookup can report the resource name of the view that is missing. For example, if R.id.e7 is
     * absent, id is R.id.e7 when the break happens, and the thrown NullPointerException carries
     * e7's resource name.
     */
    override fun createBinding(): PdfViewerScreenBinding {
        val view = layoutInflater.inflate(R.layout.ec, null, false)
        // Id of the view whose lookup failed, reported when a required view is missing
        var id = R.id.c1
        // This single-pass do/while(false) acts only as a jump target: break@missing skips to the
        // throw after the loop.
        missing@ do {
            val toolBar = ViewBindings.findChildViewById<MultiFuncToolBar>(view, id) ?: break@missing
            id = R.id.cp
            val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break@missing
            id = R.id.e7
            val searchOverlay = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: break@missing
            id = R.id.ie
            // The result is discarded, but the view is still required, because a missing view
            // breaks out to the throw. The same holds for the other unassigned lookups.
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break@missing
            id = R.id.iw
            val pageIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break@missing
            id = R.id.jw
            val bottomLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: break@missing
            id = R.id.k5
            val scrollBarView = ViewBindings.findChildViewById<View>(view, id) ?: break@missing
            // ScrollBarBinding.bind wraps the scroll-bar subtree, so lookups inside it happen in
            // bind rather than here.
            val toolsPanel = ScrollBarBinding.bind(scrollBarView)
            id = R.id.k6
            val panelView = ViewBindings.findChildViewById<View>(view, id) ?: break@missing
            // Panel children are searched under panelView, not the root, so their ids are tracked
            // separately for the panel's error path.
            var panelId = R.id.cd
            // break@panel lands on the panel throw, which resolves the name through panelView's
            // resources.
            panel@ do {
                val button = ViewBindings.findChildViewById<AppCompatButton>(panelView, panelId) ?: break@panel
                panelId = R.id.d2
                val backButton = ViewBindings.findChildViewById<AppCompatImageView>(panelView, panelId) ?: break@panel
                panelId = R.id.d7
                val thirdIcon = ViewBindings.findChildViewById<AppCompatImageView>(panelView, panelId) ?: break@panel
                panelId = R.id.dx
                ViewBindings.findChildViewById<ConstraintLayout>(panelView, panelId) ?: break@panel
                panelId = R.id.e1
                val searchLayout = ViewBindings.findChildViewById<ConstraintLayout>(panelView, panelId) ?: break@panel
                panelId = R.id.e9
                val titleLayout = ViewBindings.findChildViewById<ConstraintLayout>(panelView, panelId) ?: break@panel
                panelId = R.id.g_
                val searchInput = ViewBindings.findChildViewById<AppCompatEditText>(panelView, panelId) ?: break@panel
                panelId = R.id.if_
                val searchButton = ViewBindings.findChildViewById<AppCompatImageView>(panelView, panelId) ?: break@panel
                panelId = R.id.il
                val iconThree = ViewBindings.findChildViewById<AppCompatImageView>(panelView, panelId) ?: break@panel
                panelId = R.id.j4
                val iconFour = ViewBindings.findChildViewById<AppCompatImageView>(panelView, panelId) ?: break@panel
                panelId = R.id.j5
                val iconTwo = ViewBindings.findChildViewById<AppCompatImageView>(panelView, panelId) ?: break@panel
                panelId = R.id.j6
                val iconOne = ViewBindings.findChildViewById<AppCompatImageView>(panelView, panelId) ?: break@panel
                panelId = R.id.j7
                val iconFive = ViewBindings.findChildViewById<AppCompatImageView>(panelView, panelId) ?: break@panel
                panelId = R.id.tb
                val title = ViewBindings.findChildViewById<AppCompatTextView>(panelView, panelId) ?: break@panel
                // panelView is cast to ConstraintLayout; a different root type throws
                // ClassCastException.
                val thumbnailPanel = ThumbnailPanelBinding(
                    panelView as ConstraintLayout,
                    button, backButton, thirdIcon, searchLayout, titleLayout,
                    searchInput, searchButton, iconThree, iconFour, iconTwo,
                    iconOne, iconFive, title
                )
                // Root lookups continue inside the panel loop; break@missing from here leaves both
                // loops and reaches the outer throw, not the panel one.
                id = R.id.kl
                val leftPanel = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: break@missing
                id = R.id.ko
                val rightPanel = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: break@missing
                id = R.id.o3
                val pdfViewer = ViewBindings.findChildViewById<CustomPdfViewer>(view, id) ?: break@missing
                id = R.id.p0
                val pageList = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: break@missing
                id = R.id.sg
                ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missing
                id = R.id.sv
                val pageNumber = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@missing
                // This is the only normal exit. Both throws below are reached only through a
                // break.
                return PdfViewerScreenBinding(
                    view as ConstraintLayout, toolBar,
                    imageView, searchOverlay, pageIcon, bottomLayout, toolsPanel, thumbnailPanel,
                    leftPanel, rightPanel, pdfViewer, pageList,
                    pageNumber
                )
            } while (false)
            // This point is reached only when a panel child was missing, and panelId names it.
            val resourceName = panelView.resources.getResourceName(panelId)
            throw NullPointerException(StringDecoder.decode("") + resourceName)
        } while (false)
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    /**
     * Loads the show/hide animations. This must run before showControls, hideControls or
     * onBackPressed use them.
     */
    override fun initListeners() {
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.a5)
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.ak)
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.a3)
        slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.am)
        fadeInButtonAnimation = AnimationUtils.loadAnimation(this, R.anim.a4)
        fadeOutButtonAnimation = AnimationUtils.loadAnimation(this, R.anim.al)
    }

    /**
     * Each PageToolbarClickListener gets an index that selects its action: 0 is the back button, 1
     * to 4 are icons one to four, 5 is the text button, 6 is iconFive, 7 is the search button, 8
     * is imageView and 9 is thirdIcon. Icons one to four are forced visible, while iconFive's
     * visibility is left as the layout sets it.
     */
    override fun initObservers(){
        val panel = (binding as PdfViewerScreenBinding).thumbnailPanel
        // The panel root gets its own click handler, so taps on the panel's empty area are handled
        // there.
        panel.root.setOnClickListener(ClickDispatcher(2))
        panel.root.setBackgroundResource(R.color.ak)
        panel.iconOne.run {
            setImageResource(R.drawable.lg)
            visibility = View.VISIBLE
            setOnClickListener(PageToolbarClickListener(this@PdfViewerPageActivity, 1))
        }
        panel.iconTwo.run {
            setImageResource(R.drawable.lj)
            visibility = View.VISIBLE
            setOnClickListener(PageToolbarClickListener(this@PdfViewerPageActivity, 2))
        }
        panel.iconThree.run {
            setImageResource(R.drawable.lh)
            visibility = View.VISIBLE
            setOnClickListener(PageToolbarClickListener(this@PdfViewerPageActivity, 3))
        }
        panel.iconFour.run {
            visibility = View.VISIBLE
            setImageResource(R.drawable.li)
            setOnClickListener(PageToolbarClickListener(this@PdfViewerPageActivity, 4))
        }
        panel.button.run {
            setText(R.string.kq)
            setOnClickListener(PageToolbarClickListener(this@PdfViewerPageActivity, 5))
        }
        panel.iconFive.run {
            setImageResource(R.drawable.gc)
            setOnClickListener(PageToolbarClickListener(this@PdfViewerPageActivity, 6))
        }

        val searchClick = PageToolbarClickListener(this@PdfViewerPageActivity, 7)
        panel.searchButton.setOnClickListener(searchClick)

        // Key events in the search field go to EnterKeyListener, which is given the whole panel
        // binding.
        val searchKey = EnterKeyListener(panel, 1)
        panel.searchInput.setOnKeyListener(searchKey)


        // The toolbar and the scroll bar each get a separate ViewerPageCallback instance, both
        // with index 1.
        val viewerCallback = ViewerPageCallback(this@PdfViewerPageActivity, 1)
        (binding as PdfViewerScreenBinding).toolBar.setListener(viewerCallback)
        ((binding as PdfViewerScreenBinding).toolsPanel.scrollBar as VerticalScrollBar)
            .setSeekbarProgressListener(ViewerPageCallback(this@PdfViewerPageActivity, 1))

        (binding as PdfViewerScreenBinding).imageView.setOnClickListener(PageToolbarClickListener(this@PdfViewerPageActivity, 8))
        (binding as PdfViewerScreenBinding).thumbnailPanel.thirdIcon.setOnClickListener(PageToolbarClickListener(this@PdfViewerPageActivity, 9))
        (binding as PdfViewerScreenBinding).thumbnailPanel.backButton.setOnClickListener(PageToolbarClickListener(this@PdfViewerPageActivity, 0))
    }
    /**
     * The four coroutines are launched independently, so this code sets no order between them. All
     * of them are cancelled when the lifecycle is destroyed.
     */
    override fun initData() {
        lifecycleScope.launch { loadFirstSourceCoroutine(this@PdfViewerPageActivity) }
        lifecycleScope.launch { loadSecondSourceCoroutine(this@PdfViewerPageActivity) }
        lifecycleScope.launch { requestPasswordCoroutine(this@PdfViewerPageActivity) }
        // The panel and its edit button show after the configured delay.
        lifecycleScope.launch { app.viewer2.DelayedAdShow(this@PdfViewerPageActivity).run() }
    }

    /**
     * A null record and a null uri together do not stop the call; the coroutine is still launched.
     */
    fun openDocument(record: RecordInfo?, uri: Uri?, password: String?) {
        if (record == null && uri == null) {
            StringDecoder.decode("")
            StringDecoder.decode("")
        }
        // When a current state exists, it gets the password before the open coroutine starts, with
        // null stored as an empty string. Without a state, the password reaches only the coroutine
        // argument.
        val current = viewModel.getCurrentState()
        if (current != null) {
            current.password = password ?: ""
        }
        lifecycleScope.launch { openDocumentCoroutine(record, this@PdfViewerPageActivity, password, uri) }
    }

    /**
     * page is 1-based, so the seek bar uses page - 1 for progress and count - 1 for max. For
     * example, page 3 of 10 gives max 9 and progress 2, and the text is R.string.ix formatted with
     * 3 and 10.
     */
    fun updatePageIndicator(page: Int, count: Int) {
        val b = getBinding(this)
        // With fewer than two pages, the number, its icon and the scroll-bar container are all
        // hidden.
        val visibility = if (count >= 2) View.VISIBLE else View.GONE
        b.pageNumber.visibility = visibility
        b.pageIcon.visibility = visibility
        (b.toolsPanel.scrollBar as VerticalScrollBar).setSeekbarMax(count - 1)
        (b.toolsPanel.container as LinearLayout).visibility = visibility
        (b.toolsPanel.scrollBar as VerticalScrollBar).setProgress(page - 1)
        val text = getString(R.string.ix, page, count)
        b.pageNumber.text = text
    }

    /**
     * Builds a guide popup anchored on imageView. It holds a spacer, a text item running
     * ViewerActionRunner action 0 and an option item running action 1. The dismiss listener is
     * told whether the guide came from the menu.
     */
    fun showGuide(fromMenu: Boolean) {
        try {
            val builder = PopupBuilder()
            val target = getBinding(this).imageView
            // A builder may only be configured before the popup is created
            val created = builder.created
            if (created) {
                throw PopupException("Already created. rebuild a new one.")
            }
            val config = builder.config
            config.targetView = target
            if (created) {
                throw PopupException("Already created. rebuild a new one.")
            }
            config.alpha = 150
            config.overlayTarget = false
            if (created) {
                throw PopupException("Already created. rebuild a new one.")
            }
            config.highlightShape = 1
            if (created) {
                throw PopupException("Already created, rebuild a new one.")
            }
            config.outsideTouchable = false
            builder.addItem(PopupSpacerItem())
            builder.addItem(PopupTextItem(getString(R.string.f3), ViewerActionRunner(this, 0)))
            builder.addItem(PopupOptionItem(ViewerActionRunner(this, 1)))
            val listener = ViewerDismissListener(this, fromMenu)
            if (builder.created) {
                throw PopupException("Already created, rebuild a new one.")
            }
            builder.dismissListener = listener
            // popupMenu is assigned before show, so submitSearch can dismiss this popup.
            val popup = builder.create()
            popupMenu = popup
            popup.show(this)
        } catch (e: Exception) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            e.message
        }
    }

    /**
     * The ad path applies only when the model is not in single mode and viewMode is neither 4 nor
     * 5; otherwise the action runs at once. For example, with viewMode 3, not single mode and
     * skipLoading false, a ConfirmDialog is shown and the action runs only from its onFinish. With
     * skipLoading true, the ad is shown with a no-op callback and the action runs immediately.
     */
    fun runAfterInterstitial(skipLoading: Boolean, action: () -> Unit) {
        if (!viewModel.isSingleMode() && viewModel.viewMode.let { it != 4 && it != 5 }) {
            if (!skipLoading) {
                val dialog = ConfirmDialog()
                dialog.onFinish = { action() }
                dialog.show(supportFragmentManager, StringDecoder.decode(""))
                confirmDialog = dialog
                // The earlier timeout job is cancelled first, so only one timeout coroutine from
                // this path is running.
                loadJob?.cancel()
                loadJob = lifecycleScope.launch { loadingTimeoutCoroutine(this@PdfViewerPageActivity) }
                val callback = ViewerAdCallback(this, 1)
                AdLoader2.show(this, StringDecoder.decode(""), callback, viewModel.buildBasicParams())
                return
            }
            AdLoader2.show(this, StringDecoder.decode(""), NoOpCallback(), viewModel.buildBasicParams())
            action()
            return
        }
        action()
    }

    /**
     * HomePageActivity is started only when the activity stack holds no home page.
     */
    fun closeToHome() {
        if (ActivityStack.containsHomePage().not()) {
            viewModel
            ActivityNav.start(ActivityNav.withTarget(Intent(), HomePageActivity::class.java), this, false)
        }
        // This runs in lifecycleScope, so it is cancelled once the finishing activity is
        // destroyed.
        lifecycleScope.launch { confirmPermissionCoroutine() }
        finish()
    }

    /**
     * launchWhenStarted suspends the dialog coroutine until the lifecycle is at least STARTED.
     * This overload takes a PageActivityFunction, and the next one takes a Boolean callback.
     */
    fun launchTask(block: PageActivityFunction) {
        lifecycleScope.launchWhenStarted { viewerDialogCoroutine(this@PdfViewerPageActivity, block) }
    }

    fun launchTask(block: (Boolean) -> Unit) {
        lifecycleScope.launchWhenStarted { viewerDialogCoroutine(this@PdfViewerPageActivity, block) }
    }

    /**
     * The floating button fades in only when requested; the right panel fades in and the left
     * panel slides in.
     */
    fun showControls(withButton: Boolean) {
        val b = getBinding(this)
        if (withButton) {
            b.imageView.show(fadeInButtonAnimation)
        }
        b.rightPanel.show(fadeInAnimation)
        b.leftPanel.show(slideInAnimation)
    }

    /**
     * The search key is logged with the event. The click on imageView then triggers toolbar action
     * 8, and any open guide popup is dismissed.
     */
    fun submitSearch(key: String) {
        Analytics.logEvent(
            StringDecoder.decode(""),
            AdType.SEARCH,
            mapOf(StringDecoder.decode("") to key)
        )
        (binding as PdfViewerScreenBinding).imageView.performClick()
        popupMenu?.dismiss()
    }

    fun openLoadingPage() {
        viewModel.trackWithSource(StringDecoder.decode(""))
        // The save runs in a new IO scope that is not tied to the lifecycle, so it can outlive
        // this activity. Navigation does not wait for it to finish.
        val v = (binding as PdfViewerScreenBinding).pdfViewer
        CoroutineScope(Dispatchers.IO).launch { v.saveDocument(false) }
        (binding as PdfViewerScreenBinding).toolBar.endEdit()
        val vm = viewModel
        val intent = ActivityNav.intentTo(LoadingPageActivity::class.java)
        ActivityNav.putExtras(intent, PdfViewModel.fileNameExtra to vm.fileName)
        // The job flag is 2 in single mode and 3 otherwise; 3 is also the default that initViews
        // uses when the extra is absent.
        ActivityNav.putExtras(intent, PdfViewModel.jobFlagExtra to if (vm.isSingleMode()) 2 else 3)
        ActivityNav.start(intent, this, false)
    }

    fun hideControls(withButton: Boolean) {
        val b = getBinding(this)
        b.rightPanel.hide(fadeOutAnimation)
        b.leftPanel.hide(slideOutAnimation)
        // The button stays on screen while a job is running.
        if (withButton && !viewModel.jobRunning) {
            b.imageView.hide(fadeOutButtonAnimation)
        }
    }

    /**
     * Back handling runs in priority order. While a dialog is showing, the press is ignored. An
     * open search is closed next, then edit mode is handled, and only after that is the screen
     * left.
     */
    override fun onBackPressed() {
        if (viewModel.dialogShowing) return
        val b = getBinding(this)
        // Closing search clears the query, hides the search layout and overlay, restores icons one
        // and four, leaves navigate mode and clears the search results drawn on the page.
        if (b.thumbnailPanel.searchLayout.visibility == View.VISIBLE) {
            b.thumbnailPanel.searchInput.setText("")
            b.thumbnailPanel.searchLayout.visibility = View.GONE
            b.searchOverlay.visibility = View.GONE
            b.thumbnailPanel.iconOne.visibility = View.VISIBLE
            b.thumbnailPanel.iconFour.visibility = View.VISIBLE
            b.toolBar.setNavigateMode(false)
            b.pdfViewer.setPdfSearchResult(null)
            b.pdfViewer.refreshSearchBoxes()


            if (viewModel.jobRunning.not()) {
                b.imageView.hide(fadeOutButtonAnimation)
            }
        } else if (b.toolBar.editMode) {
            // The run block returns whether a selection existed. The first press only clears the
            // selection, and a later press moves on to the unsaved-changes check.
            if (b.toolBar.run {
                    val hasSelection = selectedId != -1
                    if (hasSelection) {
                        clearSelection(true)
                    }
                    hasSelection
                }.not()) {
                (b.pdfViewer.core?.document?.hasUnsavedChanges() ?: false).let { hasChanges ->
                    if (hasChanges) {
                        // The dialog's two choices map to ViewerActionRunner actions 2 and 3.
                        ThreeButtonDialog().apply {
                            onPrimary = ViewerActionRunner(this@PdfViewerPageActivity, 2)
                            onSecondary = ViewerActionRunner(this@PdfViewerPageActivity, 3)
                        }.show(supportFragmentManager)
                    } else {
                        (binding as PdfViewerScreenBinding).toolBar.endEdit()
                    }
                }
            }
        } else {
            // Single mode, a busy flag or view mode 4 or 5 closes straight to home; any other case
            // goes through the PageActivityFunction 0 task.
            if (viewModel.isSingleMode() || isBusy || viewModel.viewMode.let { it == 4 || it == 5 }) {
                viewModel.logPathEvent()
                closeToHome()
            } else {
                viewModel.logPathEvent()
                launchTask(PageActivityFunction(this, 0))
            }
        }
    }

    /**
     * Android calls this only for configuration changes the activity declares it handles. The
     * thumbnail adapter gets the landscape flag, and the page view is redrawn.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        getBinding(this).run {
            val orientation = newConfig.orientation
            pdfAdapter?.setLandscape(orientation == Configuration.ORIENTATION_LANDSCAPE)
            pdfViewer.pageView?.refresh()
        }
    }

    override fun onDestroy() {
        val b = getBinding(this)
        // Cancel per-page render scopes and recycle live bitmaps before closing MuPDF docs
        b.pdfViewer.pageView?.let { pageView ->
            for (i in 0 until pageView.pageViews.size()) {
                // The cast assumes every stored page view is a PdfPageView; any other type throws
                // ClassCastException.
                val widget = pageView.pageViews.valueAt(i) as PdfPageView
                widget.run {
                    scope.cancel()
                    pageBitmap.recycle()
                    thumbnail?.recycle()
                }
            }
            // The field is nulled after recycling, so later reads through the adapter see null
            // instead of a recycled bitmap.
            pageView.adapter.tileBitmap?.recycle()
            pageView.adapter.tileBitmap = null
        }
        // The page is destroyed before its document, both for the viewer core and for the
        // thumbnail adapter's source.
        b.pdfViewer.core?.apply {
            page?.destroy()
            document?.destroy()
        }
        pdfAdapter?.documentSource?.run {
            page?.destroy()
            document?.destroy()
        }

        // Clear the thumbnails of attached and pooled holders and recycle their bitmaps
        b.pageList.layoutManager?.let { lm ->
            for (i in 0 until lm.childCount) {
                // getChildAt can return null, and null children are skipped.
                lm.getChildAt(i)?.let { child ->
                    val holder = b.pageList.findContainingViewHolder(child) as PageViewHolder
                    holder.binding.container.let { iv ->
                        iv.setImageBitmap(null)
                        iv.invalidate()
                    }
                    // Resetting rendered and cancelling the holder's scope stops pending thumbnail
                    // renders before the bitmap is recycled.
                    holder.rendered = false
                    holder.scope.cancel()
                    holder.bitmap?.recycle()
                }
            }
        }
        // The count is read once. Each getRecycledView(0) call removes a holder from the pool, so
        // the loop drains view type 0 only.
        repeat(b.pageList.recycledViewPool.getRecycledViewCount(0)) {
            (b.pageList.recycledViewPool.getRecycledView(0) as PageViewHolder).run {
                binding.container.let { iv ->
                    iv.setImageBitmap(null)
                    iv.invalidate()
                }
                rendered = false
                scope.cancel()
                bitmap?.recycle()
            }
        }
        // super.onDestroy runs last, after the bindings are used for cleanup.
        super.onDestroy()
    }



    /**
     * On every stop, the viewer's current page is written into the current record's extras and the
     * save is launched; it is skipped when there is no state or no extras.
     */
    override fun onStop() {
        super.onStop()

        val record = viewModel.getCurrentState()
        record?.extras?.let { meta ->
            meta.count = getBinding(this).pdfViewer.currentPage
            lifecycleScope.launch { settingsSaveCoroutine(meta) }
        }
    }


    /**
     * Copies the intent extras into the view model. A missing file name becomes an empty string,
     * and a missing view mode defaults to 3.
     */
    override fun initViews() {
        val vm = viewModel

        val record = intent.getParcelableExtra<RecordInfo>(PdfViewModel.pdfFileExtra)
        vm.fileName = intent.getStringExtra(PdfViewModel.fileNameExtra) ?: ""
        vm.viewMode = intent.getIntExtra(PdfViewModel.jobFlagExtra, 3)

        if (record != null) {
            // This runs in viewModelScope, which outlives configuration changes, unlike
            // lifecycleScope.
            vm.viewModelScope.launch { refreshDocumentCoroutine(record) }
        }

        vm.source = StringDecoder.decode(if (vm.isSingleMode()) "" else "")

        val vm2 = viewModel
        vm2.trackWithSource(StringDecoder.decode(if (vm2.isSingleMode()) "" else ""))
        val vm3 = viewModel
        val intentExtra = intent.getParcelableExtra<RecordInfo>(PdfViewModel.pdfFileExtra)
        // A record extra takes precedence. A uri is used only when no record was passed, and a
        // null or empty uri leaves both states unset.
        if (intentExtra != null) {
            vm3.pdfFileState.value = intentExtra
        } else {
            val uri = intent.getStringExtra(PdfViewModel.pdfUriExtra)
            if (TextUtils.isEmpty(uri).not()) {
                // jobRunning is set before the uri is posted, so hideControls and onBackPressed
                // keep the button visible while the job runs.
                vm3.jobRunning = true
                vm3.pdfUriState.value = uri
            }
        }

        val vm4 = viewModel
        val record4 = vm4.getCurrentState()
        if (record4 != null) {
            val targetDir = File(
                AppContext.context.getFilesDir(),
                StringDecoder.decode("")
            ).path
            // The prefix match is case-sensitive, and a null subtitle yields false, so no event is
            // logged.
            if (record4.subtitle?.startsWith(targetDir, false) == true) {
                Analytics.logEvent(
                    StringDecoder.decode(""),
                    params = mapOf(
                        StringDecoder.decode("") to vm4.pdfPath
                    )
                )
            }
        }

        // The ad request uses the source assigned earlier in this method, with ViewerAdCallback
        // action 0.
        AdLoader2.show(
            this,
            viewModel.source,
            ViewerAdCallback(this, 0),
            viewModel.buildAdParams()
        )
    }
}
