/*
 * Shows a progress screen while loading runs in coroutines, then routes the user onward. initViews
 * copies a message and an attempt count from the intent into LoadingViewModel. It chooses the
 * title and analytics event by whether attempts is 1, starts the progress animator and launches
 * LoadingPageCoroutine, while initObservers launches two collectors. The animator follows pause
 * and resume, and back presses are ignored. continueAfterAd finishes every stacked activity but
 * one target and, only when attempts is 1, opens the PDF viewer on the selected page.
 */
package com.pelvivik.scanner.ui.load.loading

import analytics.Analytics
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.base2.BaseActivity
import com.pelvivik.scanner.R
import com.pelvivik.scanner.ui.home.HomePageActivity
import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity
import app.ui.binding.ProgressBinding
import event.AdType
import app.pdf.files.ActivityStack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.loading.CollectLoadingCoroutine
import app.loading.CollectLoadingStateCoroutine
import app.loading.LoadingPageCoroutine
import app.loading.LoadingViewModel
import support.ActivityNav
import util.StringDecoder

class LoadingPageActivity : BaseActivity() {

    val viewModel: LoadingViewModel by viewModels()

    override fun createBinding() = ProgressBinding.inflate(layoutInflater)

    override fun initViews() {
        with(viewModel) {
            message = intent.getStringExtra(StringDecoder.decode(""))
                ?: ""
            // A missing extra gives 3, so such launches take every non-1 branch below: title jh
            // and the event that carries the message.
            attempts = intent.getIntExtra(StringDecoder.decode(""), 3)

            label = StringDecoder.decode(
                when (attempts) {
                    1 -> ""
                    2 -> ""
                    else -> ""
                }
            )

            (binding as ProgressBinding).titleText.text = getString(
                if (viewModel.attempts == 1) R.string.jg
                else R.string.jh
            )

            // Only the attempts == 1 case logs without parameters; all other values attach message
            // under a single key.
            if (viewModel.attempts == 1) {
                Analytics.logEvent(StringDecoder.decode(""))
            }
            else {
                Analytics.logEvent(StringDecoder.decode(""), AdType.DEFAULT, linkedMapOf(StringDecoder.decode("") to message))
            }

            progressAnimator.start()

            // Launched in lifecycleScope, so the coroutine is cancelled when the activity is
            // destroyed.
            lifecycleScope.launch(block = LoadingPageCoroutine(this@LoadingPageActivity, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    override fun initObservers() {
        // Both collectors run side by side in lifecycleScope and end with the activity.
        lifecycleScope.launch(block = CollectLoadingStateCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch(block = CollectLoadingCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun initData() {

    }

    /**
     * Empty and without super, so the back button cannot close the screen while loading runs.
     */
    override fun onBackPressed() { }

    override fun initListeners() {

    }

    /**
     * The animator is paused here and resumed in onResume, so it does not advance while the screen
     * is hidden.
     */
    override fun onPause() {
        super.onPause()
        viewModel.progressAnimator.pause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.progressAnimator.resume()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun continueAfterAd(activity: LoadingPageActivity) {
            // Example: attempts 1 keeps HomePageActivity and then opens a new viewer above it;
            // attempts 3 keeps an existing PdfViewerPageActivity and launches nothing.
            val openClass = if (activity.viewModel.attempts == 1)
                HomePageActivity::class.java
            else PdfViewerPageActivity::class.java
            ActivityStack.instance.finishAllExcept(openClass)

            if (activity.viewModel.attempts == 1) {
                val intent = ActivityNav.intentFor(PdfViewerPageActivity::class.java)
                // The selected page goes with the fixed value 1 in the second extra.
                ActivityNav.putExtras(
                        intent,
                        StringDecoder.decode("") to activity.viewModel.selectedPage,
                        StringDecoder.decode("") to 1,
                        StringDecoder.decode("") to StringDecoder.decode("")
                )
                ActivityNav.launch(intent, activity, true)
            }
        }
    }
}
