/*
 * Bundles several unrelated callbacks and helpers around one mutable variant value. Instance
 * methods open files as ParcelFileDescriptors, feed AssetFileDescriptor slices to MediaExtractor
 * and MediaMetadataRetriever, and pick an image loader by variant; most of the other callbacks do
 * nothing or return fixed values. The companion holds stateless utilities: a parenthesis-aware
 * string match, a plain GET connection, emoji-span-aware deletion around the caret, and lifecycle
 * event registration and dispatch for an Activity.
 */
package util.media

import android.app.Activity
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.util.Log
import android.view.inputmethod.InputConnection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment
import decoder.ImageListener
import emoji.EmojiConfig
import emoji.EmojiMarkSpan
import executor.ThrowableHandler
import feature.FeatureGate
import http.HttpResponse
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import loader.DescriptorOpener
import loader.ImageFetcher
import loader.ImageListenerProvider
import loader.ImageLoaderWrapper
import loader.ImageOptions
import loader.ImageUrl
import loader.ModelUrlLoader
import loader.StreamFetcher
import menu.MenuCallback
import menu.MenuModel
import ref.RefHolder
import text.StringUtil

/**
 * variant defaults to 20, which buildLoader treats like any value other than 25 or 27.
 */
class FileDescriptorCodec(var variant: Int = 20) : MenuCallback, FeatureGate, ImageListener, ImageListenerProvider, DescriptorOpener, ThrowableHandler {

    /**
     * flag is ignored. variant becomes 1 when it is 1 and 0 otherwise, so buildLoader takes its
     * default branch unless variant is reassigned later.
     */
    constructor(variant: Int, flag: Int) : this(if (variant != 1) 0 else 1)

    constructor(source: Any?) : this(29)

    override fun getDataClass(): Class<*> = ParcelFileDescriptor::class.java

    override fun onCloseMenu(request: MenuModel, flag: Boolean) {}

    /**
     * Expects a ParcelFileDescriptor, such as one from openDescriptor; any other type fails the
     * cast.
     */
    @Throws(IOException::class)
    override fun close2(o: Any?) {
        (o as ParcelFileDescriptor).close()
    }

    override fun onOpenSubMenu(request: MenuModel): Boolean = false

    override fun teardown() {}

    override fun onEvent(i: Int, o: Any?) {
        if (i == 6 || i == 7 || i == 8) {
            val e = o as Throwable?
        }
    }

    /**
     * 25 wraps this object in a RefHolder, 27 builds a fetcher from Uri to AssetFileDescriptor,
     * and every other variant builds a loader from ImageUrl to InputStream.
     */
    override fun buildLoader(options: ImageOptions): ImageFetcher = when (variant) {
        25 -> ImageLoaderWrapper(RefHolder(this, 10), 0)
        27 -> StreamFetcher(options.build(Uri::class.java, AssetFileDescriptor::class.java), 0)
        else -> ModelUrlLoader(options.build(ImageUrl::class.java, InputStream::class.java))
    }

    @Throws(FileNotFoundException::class)
    override fun openDescriptor(file: File): Any? = ParcelFileDescriptor.open(file, 268435456)

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, source: Any?) {
        val fd = source as AssetFileDescriptor
        // Passing startOffset and length limits reading to the asset's slice, because an
        // AssetFileDescriptor can point into a larger shared file.
        extractor.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
    }

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any?) {
        val fd = source as AssetFileDescriptor
        retriever.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
    }

    override fun onLoadFailed(error: Throwable) { Log.isLoggable("GlideExecutor", 6) }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(pm: PackageManager, packageName: String): Array<Signature>? {
        // An unknown packageName throws NameNotFoundException. The result is the PackageInfo's
        // signatures field, which can be null.
        return pm.getPackageInfo(packageName, 64).signatures
    }

    fun supportsSpannable(spannable: Spannable): Boolean = false

    companion object {
        // Equal, or current is one balanced pair of parentheses whose trimmed content equals s
        @JvmStatic
        fun matchesWrappedText(current: String, s: String?): Boolean {
            if (current == s) return true
            var isWrapped = false
            if (current.isNotEmpty()) {
                var depth = 0
                var idx = 0
                // isWrapped survives only if the first char is '(' and depth first returns to 0 at
                // the last char. So "(a)(b)" fails at index 2, and "(ab" fails with depth 1 at the
                // end.
                isWrapped = true
                while (idx < current.length) {
                    val ch = current[idx]
                    if (idx == 0 && ch != '(') { isWrapped = false; break }
                    if (ch == '(') {
                        depth++
                    } else if (ch == ')') {
                        depth--
                        if (depth == 0 && idx != current.length - 1) { isWrapped = false; break }
                    }
                    idx++
                }
                if (isWrapped && depth != 0) isWrapped = false
            }
            if (!isWrapped) return false
            // A wrapped string has '(' first and ')' last, so this drops exactly that outer pair.
            // For "( ab )" the inner " ab " is compared with s after StringUtil.trim.
            val inner = current.substring(1, current.length - 1)
            return StringUtil.trim(inner).toString() == s
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openConnection2(urlString: String?): HttpResponse {
            val connection = URL(urlString).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            // connect() runs before wrapping, so connection failures are thrown from this call.
            connection.connect()
            return HttpResponse(connection)
        }

        // Deletes around the caret, widened to cover any emoji spans touched by the range
        @JvmStatic
        fun deleteSpanRange(
            inputConnection: InputConnection?,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            usePointCount: Boolean
        ): Boolean {
            val config = EmojiConfig.instance
            // For null inputs, negative lengths, no caret or a non-empty selection, nothing is
            // deleted and false is returned.
            if (editable == null || inputConnection == null) return false
            if (beforeLength < 0 || afterLength < 0) return false
            var start = Selection.getSelectionStart(editable)
            var end = Selection.getSelectionEnd(editable)
            if (start == -1 || end == -1 || start != end) return false
            // With usePointCount the lengths count code points rather than chars. A surrogate pair
            // split at either edge leaves start or end at -1, and the call returns false.
            if (usePointCount) {
                // Step back over whole code points; -1 marks a broken surrogate pair
                var beforeRemaining = Math.max(beforeLength, 0)
                val editLength = editable.length
                var index = start
                start = -1
                if (index >= 0 && editLength >= index && beforeRemaining >= 0) {
                    var waitingHigh = false
                    while (true) {
                        // Example: in "a", emoji, "b", the emoji's pair sits at chars 1 and 2.
                        // With the caret at 3 and beforeLength 1, the scan reads the low surrogate
                        // at 2, then the high one at 1, and ends with start 1.
                        if (beforeRemaining == 0) { start = index; break }
                        index--
                        if (index < 0) { if (!waitingHigh) start = 0; break }
                        val ch = editable[index]
                        if (waitingHigh) {
                            if (!Character.isHighSurrogate(ch)) break
                            waitingHigh = false
                            beforeRemaining--
                        } else if (!Character.isSurrogate(ch)) {
                            beforeRemaining--
                        } else if (Character.isHighSurrogate(ch)) {
                            break
                        } else {
                            waitingHigh = true
                        }
                    }
                }
                // Step forward over whole code points; -1 marks a broken surrogate pair
                var afterRemaining = Math.max(afterLength, 0)
                val length = editable.length
                var scanEnd = end
                end = -1
                if (scanEnd >= 0 && length >= scanEnd && afterRemaining >= 0) {
                    var waitingLow = false
                    while (true) {
                        if (afterRemaining == 0) { end = scanEnd; break }
                        // Likewise, end clamps to the text length unless a high surrogate is still
                        // waiting for its low half.
                        if (scanEnd >= length) { if (!waitingLow) end = length; break }
                        val ch = editable[scanEnd]
                        if (waitingLow) {
                            if (!Character.isLowSurrogate(ch)) break
                            waitingLow = false
                            afterRemaining--
                            scanEnd++
                        } else if (!Character.isSurrogate(ch)) {
                            afterRemaining--
                            scanEnd++
                        } else if (Character.isLowSurrogate(ch)) {
                            break
                        } else {
                            scanEnd++
                            waitingLow = true
                        }
                    }
                }
                if (start == -1 || end == -1) return false
            } else {
                // Char counts are clamped to the text, so caret 2 with beforeLength 5 gives start
                // 0.
                val before = Math.max(start - beforeLength, 0)
                end = Math.min(end + afterLength, editable.length)
                start = before
            }
            val spans = editable.getSpans(start, end, EmojiMarkSpan::class.java)
            // Only a range that touches an EmojiMarkSpan deletes anything; otherwise false is
            // returned and the text is unchanged.
            if (spans == null || !spans.isNotEmpty()) return false
            // The range grows to cover every touched span whole, so a span at 4..8 hit by range
            // 6..7 deletes 4..8.
            for (span in spans) {
                val s = editable.getSpanStart(span)
                val e = editable.getSpanEnd(span)
                start = Math.min(s, start)
                end = Math.max(e, end)
            }
            val finalStart = Math.max(start, 0)
            val finalEnd = Math.min(end, editable.length)
            inputConnection.beginBatchEdit()
            editable.delete(finalStart, finalEnd)
            inputConnection.endBatchEdit()
            return true
        }

        @JvmStatic
        fun registerLifecycleDispatcher(activity: Activity) {
            // On API 29 and above, ReportFragment's activity lifecycle callbacks are registered as
            // well; the report fragment below is added on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                activity.registerActivityLifecycleCallbacks(ReportFragment.LifecycleCallbacks())
            }
            val frm = activity.fragmentManager
            // The tag check adds at most one report fragment per activity, and
            // executePendingTransactions attaches it at once rather than on a later pass.
            if (frm.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                frm.beginTransaction()
                    .add(ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                    .commit()
                frm.executePendingTransactions()
            }
        }

        @JvmStatic
        fun dispatchLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
            // Activities that are not LifecycleOwners, or whose lifecycle is not a
            // LifecycleRegistry, are ignored.
            if (activity is LifecycleOwner) {
                val lifecycle = activity.lifecycle
                if (lifecycle is LifecycleRegistry) {
                    lifecycle.handleLifecycleEvent(event)
                }
            }
        }
    }
}
