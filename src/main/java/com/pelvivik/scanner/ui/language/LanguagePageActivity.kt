/*
 * Shows the language picker and, when the button is pressed, applies the locale, marks the first
 * run as done and moves on either to a viewer for the record the activity was started with or to
 * home. initViews takes the record from the launch intent and stores it on ViewerViewModel as
 * activeRecord, and the button handler reads it there later. The binding is built by hand, and one
 * DisplaySettings flag chooses the animation's background and file.
 */
package com.pelvivik.scanner.ui.language

import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import analytics.Analytics
import app.base2.BaseActivity
import app.ui.binding.FrameAnimationBinding
import app.ui.binding.LanguageScreenBinding
import com.airbnb.lottie.LottieAnimationView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.pelvivik.scanner.ui.home.HomePageActivity
import com.pelvivik.scanner.ui.viewer.office.OfficeViewerPageActivity
import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity
import support.ActivityNav
import welcome.WelcomeViewModel
import com.pelvivik.scanner.R
import com.pelvivik.scanner.ui.language.view.SelectLanguageView
import kotlinx.coroutines.launch
import app.viewmodel.ViewerViewModel
import settings.DisplaySettings
import strings.StringDecoder

class LanguagePageActivity : BaseActivity() {
    val viewModel: ViewerViewModel by viewModels()

    /**
     * Each lookup sets id first so the exception names the missing view; the Lottie view is looked
     * up inside the animation root and reported from there.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.e8, null, false)
        var id = R.id.cy
        val button = ViewBindings.findChildViewById<android.view.View>(view, R.id.cy) as AppCompatButton?
        if (button != null) {
            id = R.id.jw
            val animationRoot = ViewBindings.findChildViewById<android.view.View>(view, R.id.jw)
            if (animationRoot != null) {
                val animationView = ViewBindings.findChildViewById<android.view.View>(animationRoot, R.id.bh) as LottieAnimationView?
                if (animationView == null) {
                    val resourceName = animationRoot.resources.getResourceName(R.id.bh)
                    throw NullPointerException(StringDecoder.decode("") + resourceName)
                }
                // The animation binding is put together directly from its two views.
                val animation = FrameAnimationBinding(animationRoot as FrameLayout, animationView, 0)
                id = R.id.ov
                val languageView = ViewBindings.findChildViewById<android.view.View>(view, R.id.ov) as SelectLanguageView?
                if (languageView != null) {
                    id = R.id.tb
                    // This text view is only checked for presence and is not kept in
                    // LanguageScreenBinding.
                    if ((ViewBindings.findChildViewById<android.view.View>(view, R.id.tb) as AppCompatTextView?) != null) {
                        return LanguageScreenBinding(view as ConstraintLayout, button, animation, languageView)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    override fun initListeners() = Unit

    override fun initObservers() {
        (getBinding() as LanguageScreenBinding).button.setOnClickListener {
            // Apply the chosen language, then go on to the file the app was opened with, or home
            (getBinding() as LanguageScreenBinding).languageView.applyLocale()
            WelcomeViewModel.setFirstRunDone()
            val record = viewModel.activeRecord
            // With no record the user goes home; a record of type 1 opens the PDF viewer and any
            // other type the office viewer, with the record and the file-source marker passed as
            // extras.
            val next = if (record == null) {
                ActivityNav.intentFor(HomePageActivity::class.java)
            } else {
                ActivityNav.putExtras(
                    ActivityNav.intentFor(if (record.type == 1) PdfViewerPageActivity::class.java else OfficeViewerPageActivity::class.java),
                    StringDecoder.decode("") to record,
                    StringDecoder.decode("") to WelcomeViewModel.SOURCE_FILE
                )
            }
            ActivityNav.start(next, this, true)
        }
    }

    override fun initData() {
        lifecycleScope.launch { viewModel.observeLanguageWait(this@LanguagePageActivity) }
    }

    override fun initViews() {
        val frame = (getBinding() as LanguageScreenBinding).animation.frame
        val settings = DisplaySettings.current
        // The same flag picks both the background and the animation file, and it is read once for
        // each.
        frame.setBackgroundResource(if (settings.isEnabled.invoke()) R.drawable.de else R.drawable.df)
        (getBinding() as LanguageScreenBinding).animation.animation.setAnimation(if (settings.isEnabled.invoke()) R.raw.b else R.raw.c)
        val languageViewModel = viewModel
        val startIntent = intent
        // Loading runs on viewModelScope, so it is tied to the view model rather than to this
        // activity's lifecycle scope.
        languageViewModel.viewModelScope.launch { languageViewModel.loadRecordList() }
        // activeRecord stays null when the intent has no such extra, and the button then leads
        // home.
        languageViewModel.activeRecord = startIntent.getParcelableExtra(StringDecoder.decode(""))
        // Makes sure the view model is created before the event is logged
        viewModel
        Analytics.logEvent(StringDecoder.decode(""))
        // The language check runs on lifecycleScope and is cancelled if the activity is destroyed.
        lifecycleScope.launch { viewModel.performLanguageCheck(this@LanguagePageActivity) }
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {}

    companion object {
        const val INITIAL_STATE = 0
    }
}
