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
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import com.facebook.internal.j0_2
import com.facebook.internal.m0_2
import com.pelvivik.scanner.R
import com.pelvivik.scanner.ui.language.view.SelectLanguageView
import kotlinx.coroutines.launch
import app.viewmodel.ViewerViewModel
import settings.DisplaySettings
import strings.StringDecoder

class LanguagePageActivity : BaseActivity() {
    val viewModel: ViewerViewModel by viewModels()

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.e8, null, false)
        var id = R.id.cy
        val button = j0_2.y(view, R.id.cy) as AppCompatButton?
        if (button != null) {
            id = R.id.jw
            val animationRoot = j0_2.y(view, R.id.jw)
            if (animationRoot != null) {
                val animationView = j0_2.y(animationRoot, R.id.bh) as LottieAnimationView?
                if (animationView == null) {
                    val resourceName = animationRoot.resources.getResourceName(R.id.bh)
                    throw NullPointerException(StringDecoder.decode("") + resourceName)
                }
                val animation = FrameAnimationBinding(animationRoot as FrameLayout, animationView, 0)
                id = R.id.ov
                val languageView = j0_2.y(view, R.id.ov) as SelectLanguageView?
                if (languageView != null) {
                    id = R.id.tb
                    if ((j0_2.y(view, R.id.tb) as AppCompatTextView?) != null) {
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
        (getBinding() as LanguageScreenBinding).button.setOnClickListener(m0_2(this, 8))
    }

    override fun initData() {
        c_2.G(this).launch { viewModel.observeLanguageWait() }
    }

    override fun initViews() {
        val frame = (getBinding() as LanguageScreenBinding).animation.frame
        val settings = DisplaySettings.current
        frame.setBackgroundResource(if (settings.isEnabled.invoke()) R.drawable.de else R.drawable.df)
        (getBinding() as LanguageScreenBinding).animation.animation.setAnimation(if (settings.isEnabled.invoke()) R.raw.b else R.raw.c)
        val languageViewModel = viewModel
        val startIntent = intent
        e_2.n(languageViewModel).launch { languageViewModel.loadRecordList() }
        languageViewModel.activeRecord = startIntent.getParcelableExtra(StringDecoder.decode(""))
        // Makes sure the view model is created before the event is logged
        viewModel
        Analytics.logEvent(StringDecoder.decode(""))
        c_2.G(this).launch { viewModel.performLanguageCheck(this@LanguagePageActivity) }
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {}

    companion object {
        const val INITIAL_STATE = 0
    }
}
