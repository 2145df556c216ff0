/*
 * Shows progress while documents are merged, then opens the merged file in the viewer. initViews
 * sets the animation and title, logs an event and starts the animator. initData loads the document
 * list and label into MergingViewModel before launching MergingCoroutine, so the merge starts with
 * its input in place. initObservers launches a state collector and MergingPageCoroutine. Back is
 * ignored and the animator follows pause and resume.
 */
package com.pelvivik.scanner.ui.merge.loading

import analytics.Analytics
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.base2.BaseActivity
import com.pelvivik.scanner.R
import com.pelvivik.scanner.ui.select.multiselect.MultiSelectPageActivity
import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity
import app.ui.binding.ProgressBinding
import event.AdType
import app.pdf.files.ActivityStack
import kotlinx.coroutines.launch
import merging.CollectMergingStateCoroutine
import merging.MergingCoroutine
import merging.MergingPageCoroutine
import merging.MergingViewModel
import model.Document
import support.ActivityNav
import util.StringDecoder

class MergingPageActivity : BaseActivity() {

    val viewModel: MergingViewModel by viewModels()

    override fun createBinding() = ProgressBinding.inflate(layoutInflater)

    override fun initViews() = with(binding as ProgressBinding) {
        animation.setAnimation(R.raw.g)
        titleText.setText(R.string.gr)
        val eventName = StringDecoder.decode("")
        if (TextUtils.isEmpty("")) {
            Analytics.logEvent(eventName)
        } else {
            Analytics.logEvent(eventName, AdType.DEFAULT, linkedMapOf(StringDecoder.decode("") to ""))
        }
        viewModel.progressAnimator.start()
    }

    @Suppress("UNCHECKED_CAST")
    override fun initData() {
        with(viewModel) {
            // With a null intent, files and label keep their earlier values, but the merge is
            // still launched.
            intent?.apply {
                // as? yields null when the extra is absent or not a List; element types are not
                // checked, as the cast is unchecked.
                files = getSerializableExtra(StringDecoder.decode("")) as? List<Document>
                label = getStringExtra(StringDecoder.decode(""))
            }
            // Launched after files is set, so the coroutine reads the list taken from this intent.
            lifecycleScope.launch(block = MergingCoroutine(this@MergingPageActivity, null))
        }
    }

    override fun initListeners() {

    }

    override fun initObservers() {
        lifecycleScope.launch(block = CollectMergingStateCoroutine(this, null))
        lifecycleScope.launch(block = MergingPageCoroutine(this, null))
    }

    override fun onBackPressed() { }

    /**
     * Pausing the animator here and resuming it in onResume keeps progress from running while
     * hidden.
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
        fun continueAfterAd(activity: MergingPageActivity) {
            // Only MultiSelectPageActivity stays under the new viewer; every other stacked
            // activity is finished first.
            ActivityStack.instance.finishAllExcept(MultiSelectPageActivity::class.java)
            val intent = ActivityNav.intentFor(PdfViewerPageActivity::class.java)
            // The merged file goes with the fixed value 4 in the second extra.
            ActivityNav.putExtras(
                intent,
                StringDecoder.decode("") to activity.viewModel.mergedFile,
                StringDecoder.decode("") to 4,
                StringDecoder.decode("") to StringDecoder.decode("")
            )
            ActivityNav.launch(intent, activity, true)
            StringDecoder.decode("")
            StringDecoder.decode("")
            activity.viewModel
        }
    }
}
