/*
 * Hosts an office-document viewer. initViews builds the com.wxiwei.office Application inside the
 * binding's documentContainer, configures it, loads the intent's RecordInfo into
 * OfficeSearchViewModel and requests ad content. initListeners loads the four show and hide
 * animations used by later steps. Search-bar and toolbar events go to OfficeToolbarClickListener,
 * EnterKeyListener and ViewerPageCallback instances that receive this activity. Pressing back
 * first closes an open search; otherwise it leaves through exitViewer, directly when
 * finishRequested is set or through OpenAdCoroutine once the activity is resumed. Because
 * application is lateinit, onBackPressed and onDestroy rely on initViews having run.
 */
package com.pelvivik.scanner.ui.viewer.office

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ads2.AdLoader2
import app.base2.BaseActivity
import app.core.StringDecoder
import app.data.RecordInfo
import app.dialogs.LoadingDialog
import app.events.Analytics
import app.events.EventLogger
import support.ActivityNav
import app.readonly.Maps
import app.pdf.files.ActivityStack
import app.ui.binding.ScrollBarBinding
import app.ui.binding.SearchBarBinding2
import app.ui.binding.ToolbarScreenBinding
import androidx.viewbinding.ViewBinding
import app.util.UiUtils
import app.viewer.EnterKeyListener
import app.viewer.OfficeAdCallback
import app.viewer.OfficeDeferredAction
import app.viewer.OfficeSearchViewModel
import app.viewer.OfficeToolbarClickListener
import app.viewer.OfficeViewerListener
import app.viewer.OpenAdCoroutine
import app.viewer.PrivacyDialogCoroutine
import app.viewer.ReloadCoroutine
import app.viewer.ViewerEventCoroutine
import app.viewer.ViewerPageCallback
import app.viewer.ViewerStateCoroutine
import app.viewer.documentContainer
import app.viewer.rootView
import app.viewer.titleText
import androidx.viewbinding.ViewBindings
import com.pelvivik.scanner.R
import com.pelvivik.scanner.ui.home.HomePageActivity
import com.pelvivik.scanner.ui.views.scroll.VerticalScrollBar
import com.pelvivik.scanner.ui.views.tool.MultiFuncToolBar
import com.wxiwei.office.addone.OfficeGlobalConfigManager
import com.wxiwei.office.macro.Application
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OfficeViewerPageActivity : BaseActivity() {

    var loadingDialog: LoadingDialog? = null
    var job: Job? = null
    /**
     * Reading this before initViews assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var application: Application
    /**
     * Read-only public access to the lateinit application for code outside this class.
     */
    val officeApplication: Application get() = application
    @JvmField
    var navigator: LoadingDialog? = null

    val viewModel: OfficeSearchViewModel by viewModels()
    /**
     * Null until initListeners loads it; onBackPressed passes toolbarShowAnim to UiUtils.animate
     * as it stands.
     */
    @JvmField
    var toolbarShowAnim: Animation? = null
    @JvmField
    var toolbarHideAnim: Animation? = null
    @JvmField
    var bottomShowAnim: Animation? = null
    @JvmField
    var bottomHideAnim: Animation? = null

    /**
     * When true, onBackPressed calls exitViewer directly instead of going through OpenAdCoroutine.
     */
    @JvmField
    var finishRequested: Boolean = false

    // Binds the inflated layout and reports the first missing child view by its resource name.
    override fun createBinding(): ViewBinding {
        // Inflated without a parent; the layout root must be a ConstraintLayout for the cast in
        // the return.
        val root = layoutInflater.inflate(R.layout.eb, null, false)
        // missingId moves forward before each lookup, so the thrown message names the first absent
        // view; e.g. if R.id.c1, R.id.e7 and R.id.ie are found but R.id.iw is not, the message
        // ends with R.id.iw's resource name.
        var missingId = R.id.c1
        val toolBar = ViewBindings.findChildViewById(root, R.id.c1) as MultiFuncToolBar?
        if (toolBar != null) {
            missingId = R.id.e7
            val contentLayout = ViewBindings.findChildViewById(root, R.id.e7) as ConstraintLayout?
            if (contentLayout != null) {
                missingId = R.id.ie
                // R.id.ie must exist, but it is only checked for presence and is not passed to
                // ToolbarScreenBinding.
                if (ViewBindings.findChildViewById<View>(root, R.id.ie) != null) {
                    missingId = R.id.iw
                    val imageView = ViewBindings.findChildViewById(root, R.id.iw) as AppCompatImageView?
                    if (imageView != null) {
                        missingId = R.id.jw
                        val topLayout = ViewBindings.findChildViewById(root, R.id.jw) as LinearLayout?
                        if (topLayout != null) {
                            missingId = R.id.k5
                            val scrollBarView = ViewBindings.findChildViewById<View>(root, R.id.k5)
                            if (scrollBarView != null) {
                                val toolsPanel = ScrollBarBinding.bind(scrollBarView)
                                missingId = R.id.k6
                                val searchBarView = ViewBindings.findChildViewById<View>(root, R.id.k6)
                                if (searchBarView != null) {
                                    val searchBar = SearchBarBinding2.bind(searchBarView)
                                    missingId = R.id.kk
                                    val documentContainer = ViewBindings.findChildViewById(root, R.id.kk) as LinearLayout?
                                    if (documentContainer != null) {
                                        missingId = R.id.ko
                                        val bottomLayout = ViewBindings.findChildViewById(root, R.id.ko) as LinearLayout?
                                        if (bottomLayout != null) {
                                            missingId = R.id.sg
                                            // Like R.id.ie, R.id.sg must be present but is not
                                            // kept in the binding.
                                            if (ViewBindings.findChildViewById<View>(root, R.id.sg) != null) {
                                                missingId = R.id.sv
                                                val textView = ViewBindings.findChildViewById(root, R.id.sv) as AppCompatTextView?
                                                if (textView != null) {
                                                    return ToolbarScreenBinding(
                                                        root as ConstraintLayout, toolBar, contentLayout, imageView,
                                                        topLayout, toolsPanel, searchBar, documentContainer, bottomLayout, textView
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup, with missingId still naming that view.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    override fun initListeners() {
        // onBackPressed reads toolbarShowAnim, so it stays null until this method has run.
        toolbarShowAnim = AnimationUtils.loadAnimation(this, R.anim.a5)
        toolbarHideAnim = AnimationUtils.loadAnimation(this, R.anim.ak)
        bottomShowAnim = AnimationUtils.loadAnimation(this, R.anim.a3)
        bottomHideAnim = AnimationUtils.loadAnimation(this, R.anim.am)
    }

    override fun initObservers() {
        ((binding as ToolbarScreenBinding).toolsPanel.content as VerticalScrollBar)
            .setSeekbarProgressListener(ViewerPageCallback(this, 0))

        (binding as ToolbarScreenBinding).searchBar.apply {
            rootView.setBackgroundResource(R.color.ak)
            titleText.setTextAppearance(this@OfficeViewerPageActivity, R.style.qw)
            backIcon.apply {
                setImageResource(R.drawable.lh)
                visibility = View.VISIBLE
                setOnClickListener(OfficeToolbarClickListener(this@OfficeViewerPageActivity, 0))
            }
            sortIcon.apply {
                setImageResource(R.drawable.lg)
                visibility = View.VISIBLE
                setOnClickListener(OfficeToolbarClickListener(this@OfficeViewerPageActivity, 1))
            }
            // Unlike the other icons, filterIcon's visibility is not set here, so it keeps the
            // layout's value.
            filterIcon.apply {
                setImageResource(R.drawable.lj)
                setOnClickListener(OfficeToolbarClickListener(this@OfficeViewerPageActivity, 2))
            }
            micIcon.apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.li)
                setOnClickListener(OfficeToolbarClickListener(this@OfficeViewerPageActivity, 3))
            }
            clearIcon.setOnClickListener(OfficeToolbarClickListener(this@OfficeViewerPageActivity, 4))
            // Key events from the search field are sent to EnterKeyListener.
            searchInput.setOnKeyListener(EnterKeyListener(this, 0))
        }
    }

    override fun initData() {
        // Both launches use lifecycleScope, so they end when the activity is destroyed.
        lifecycleScope.launch { ViewerStateCoroutine(this@OfficeViewerPageActivity) }
        lifecycleScope.launch { ViewerEventCoroutine(this@OfficeViewerPageActivity) }
    }

    /**
     * Starts HomePageActivity first when containsHomePage() is false, then launches
     * PrivacyDialogCoroutine and finishes this activity.
     */
    fun exitViewer() {
        if (!ActivityStack.instance.containsHomePage()) {
            // Reading viewModel forces the lazy viewModels() delegate to create the view model
            // here.
            viewModel
            ActivityNav.start(
                ActivityNav.withTarget(
                    Intent(),
                    HomePageActivity::class.java
                ), this, false
            )
        }
        // lifecycleScope is cancelled when the activity is destroyed, and the finish() call below
        // leads to that.
        lifecycleScope.launch { PrivacyDialogCoroutine() }
        finish()
    }

    override fun onBackPressed() {
        // A visible search layout means search mode is open, so back undoes it instead of leaving:
        // navigate mode off, highlights removed, query cleared, search and content panes hidden,
        // sort and mic icons shown again, and the toolbar animated back in.
        if ((binding as ToolbarScreenBinding).searchBar.searchLayout.visibility == View.VISIBLE) {
            (binding as ToolbarScreenBinding).toolBar.setNavigateMode(false)
            // Uses the lateinit application, so initViews must already have assigned it.
            application.removeHighLight()
            (binding as ToolbarScreenBinding).searchBar.searchInput.setText("")
            (binding as ToolbarScreenBinding).searchBar.searchLayout.visibility = View.GONE
            (binding as ToolbarScreenBinding).contentLayout.visibility = View.GONE
            (binding as ToolbarScreenBinding).searchBar.sortIcon.visibility = View.VISIBLE
            (binding as ToolbarScreenBinding).searchBar.micIcon.visibility = View.VISIBLE
            UiUtils.animate((binding as ToolbarScreenBinding).toolBar, toolbarShowAnim)
        } else {
            // Logged on every exit attempt, before the ad branch is chosen.
            Analytics.logEvent(StringDecoder.decode(""), viewModel.source)
            if (!finishRequested) {
                val action = { exitViewer() }
                // launchWhenResumed holds the block until the activity is at least resumed;
                // exitViewer is passed to OpenAdCoroutine as action.
                lifecycleScope.launchWhenResumed {
                    OpenAdCoroutine(
                        this@OfficeViewerPageActivity,
                        action
                    )
                }
            } else {
                exitViewer()
            }
        }
    }

    override fun initViews() {
        // Passes the current orientation to the office library's global config before the
        // Application is built.
        OfficeGlobalConfigManager.getInstance().isLandscape.set(isLandscape)
        // One Application per activity instance; onDestroy releases it with dispose().
        application = Application(this, (binding as ToolbarScreenBinding).documentContainer).apply {
            setViewBackground(ContextCompat.getColor(this@OfficeViewerPageActivity, R.color.ai))
            setDrawPageNumber(false)
            setShowFindDlg(false)
            setShowTXTEncodeDlg(false)
            setTXTDefaultEncode(StringDecoder.decode(""))
            setShowProgressBar(false)
            // The open-finished callback posts OfficeDeferredAction case 2 to the root view's
            // queue, so it runs later on the main thread rather than inside the library callback.
            addOpenFileFinishListener { (binding as ToolbarScreenBinding).root.post(OfficeDeferredAction(this@OfficeViewerPageActivity, 2)) }
            addTouchEventListener(OfficeViewerListener(this@OfficeViewerPageActivity))
        }
        val model = this.viewModel
        intent.let { intent ->
            val record = intent.getParcelableExtra<RecordInfo>(StringDecoder.decode(""))
            // A missing extra becomes an empty string, so title and source are never null after
            // this.
            model.title =
                intent.getStringExtra(StringDecoder.decode("")) ?: ""

            model.source =
                intent.getStringExtra(StringDecoder.decode("")) ?: ""

            intent.getIntExtra(StringDecoder.decode(""), 3)
            // With no record, neither ReloadCoroutine nor state.update runs, and state.current()
            // below may return null.
            record?.let {
                // Launched in the view model's scope, so its lifetime follows the view model, not
                // this activity.
                model.viewModelScope.launch { ReloadCoroutine(it) }
                model.state.update(it)
            }
        }
        val viewModel = this.viewModel
        // The event is logged only when the record's path starts with a path under the app's
        // private filesDir; any other record is skipped.
        viewModel.state.current()?.let { record ->
            val context: Context = applicationContext
            if (record.path.startsWith(
                    File(context.filesDir, StringDecoder.decode("")).path
                )
            ) {
                EventLogger.logEvent(
                    StringDecoder.decode(""),
                    params = Maps.of(StringDecoder.decode("") to viewModel.source)
                )
            }
        }
        // Reported through the view model on every start of this screen, whether or not a record
        // was passed.
        this.viewModel.report(StringDecoder.decode(""))

        (binding as ToolbarScreenBinding).toolBar.setListener(ViewerPageCallback(this, 0))
        // The ad request uses viewModel.adKey and the view model's event params, with
        // OfficeAdCallback bound to this activity.
        AdLoader2.defaultInstance.requestContent(
            this,
            this.viewModel.adKey,
            OfficeAdCallback(this, 0),
            this.viewModel.eventParams()
        )
    }

    /**
     * OfficeDeferredAction case 0 is posted with a 150 ms delay, not run synchronously inside
     * onConfigurationChanged.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (binding as ToolbarScreenBinding).rootView.postDelayed(OfficeDeferredAction(this, 0), 150L)
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy(); if initViews never assigned application, this
        // lateinit access throws.
        application.dispose()
        super.onDestroy()
    }

    companion object {
        // Read by LazyProvider case 6 to load this class.
        const val initialState: Int = 0
    }
}
