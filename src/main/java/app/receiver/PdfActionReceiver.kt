/*
 * Handles broadcasts by their action. One action sets the application ready flag when an extra
 * matches an expected value. Another action restarts two background jobs, a refresh run and an
 * extraction run, each on its own shared singleton's scope. Any other action is ignored.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.pelvivik.scanner.core.PDFApplication
import extractor.ExtractTask
import extractor.PdfExtractor
import kotlinx.coroutines.launch
import refresh.RefreshManager
import refresh.RefreshTask
import util.AppContext
import util.StringDecoder

class PdfActionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent, or one with no action, returns at once without doing anything.
        val action = intent?.getAction() ?: return;
        when (action) {

            StringDecoder.decode("") -> {
                intent.apply {
                    if (this.getStringExtra(StringDecoder.decode("")) == StringDecoder.decode("")) {
                        PDFApplication.isReady = true;
                    }
                }
            }

            StringDecoder.decode("") -> {
                val notificationManager = RefreshManager.instance
                val currentContext = AppContext.get()
                // The previous refresh job is cancelled before its stored reference is replaced,
                // so the old run is not left tracked beside the new one.
                notificationManager.job?.cancel()
                notificationManager.job = notificationManager.scope.launch(
                    block = RefreshTask(currentContext, notificationManager, null)
                )
                val pdfExtractor = PdfExtractor.instance
                // The extractor's job follows the same order: cancel the old job first, then store
                // the new one.
                pdfExtractor.job?.cancel()
                pdfExtractor.job = pdfExtractor.scope.launch(block = ExtractTask(pdfExtractor, null))
            }

            else -> {}
        }
    }

    companion object {
        const val defaultFlag = 0
    }
}
