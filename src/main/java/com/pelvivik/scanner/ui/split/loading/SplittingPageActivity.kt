/*
 * Shows a progress screen while a split runs, with SplittingViewModel as the shared state.
 * initListeners copies the source record, the file name and the selected pages from the launching
 * intent into the view model, then starts StartSplitCoroutine. initData launches
 * CollectProgressCoroutine and CollectStatusCoroutine on the same lifecycleScope, so all three
 * coroutines are cancelled when the activity is destroyed. The view model's progressAnimator is
 * started in initViews and then paused and resumed with the activity. continueAfterAd trims the
 * activity stack and opens PdfViewerPageActivity with the view model's resultFile.
 */
package com.pelvivik.scanner.ui.split.loading

import android.os.Parcelable
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.base2.BaseActivity
import app.core.StringDecoder
import app.data.RecordInfo
import app.events.EventLogger
import support.ActivityNav
import app.pdf.files.ActivityStack
import app.split.coroutines.CollectProgressCoroutine
import app.split.coroutines.CollectStatusCoroutine
import app.split.coroutines.SplittingViewModel
import app.split.coroutines.StartSplitCoroutine
import app.ui.binding.ProgressBinding
import androidx.viewbinding.ViewBinding
import com.pelvivik.scanner.R
import com.pelvivik.scanner.ui.select.singleselect.SingleSelectPageActivity
import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SplittingPageActivity : BaseActivity() {
    val viewModel: SplittingViewModel by viewModels()

    companion object {
        const val initialState = 0

        @JvmStatic
        fun continueAfterAd(activity: SplittingPageActivity) {
            // The stack is trimmed before the viewer is started, keeping only
            // SingleSelectPageActivity out of finishAllExcept.
            ActivityStack.instance.finishAllExcept(SingleSelectPageActivity::class.java)

            val viewModel = activity.viewModel

            // Launch the viewer activity
            ActivityNav.intentFor(PdfViewerPageActivity::class.java).apply {
                // Three extras go to the viewer: resultFile, the integer 5 and a decoded string,
                // each under a StringDecoder key that the viewer must read back.
                ActivityNav.putExtras(
                    this,
                    StringDecoder.decode("") to viewModel.resultFile,
                    StringDecoder.decode("") to 5,
                    StringDecoder.decode("") to StringDecoder.decode(""),
                )
                ActivityNav.start(this, activity, true)
            }
        }
    }

    override fun createBinding(): ViewBinding = ProgressBinding.inflate(layoutInflater)

    override fun initListeners() {
        val viewModel = viewModel
        // With no intent, the view model fields keep their previous values and the split coroutine
        // is still launched.
        intent?.let { info ->
            val parcelableExtra: Parcelable? = info.getParcelableExtra(StringDecoder.decode(""))
            // as? leaves sourceFile null instead of throwing when the extra is missing or is not a
            // RecordInfo.
            viewModel.sourceFile = parcelableExtra as? RecordInfo
            viewModel.fileName = info.getStringExtra(StringDecoder.decode(""))
            // as? List<String> only checks that the value is a List; the element types are not
            // verified at runtime.
            viewModel.selectedPages = info.getSerializableExtra(StringDecoder.decode("")) as? List<String>
        }

        // Launched after the extras are copied, so the view model already holds them when the
        // coroutine starts.
        lifecycleScope.launch(block = StartSplitCoroutine(this@SplittingPageActivity, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun initObservers() {
    }

    override fun initData() {
        lifecycleScope.launch(block = CollectProgressCoroutine(this@SplittingPageActivity, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch(block = CollectStatusCoroutine(this@SplittingPageActivity, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onPause() {
        super.onPause()
        // Paired with resume() in onResume, so the animator is held while the screen is not in the
        // foreground.
        viewModel.progressAnimator.pause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.progressAnimator.resume()
    }

    /**
     * Empty override: pressing back does nothing, so the user cannot back out of this screen.
     */
    override fun onBackPressed() {}

    override fun initViews() {
        (binding as ProgressBinding).animation.setAnimation(R.raw.i)
        (binding as ProgressBinding).titleText.setText(R.string.li)
        val viewModel = viewModel
        EventLogger.logEvent(StringDecoder.decode(""))
        // Started once here; after that, only the onPause and onResume overrides change it.
        viewModel.progressAnimator.start()
    }
}
