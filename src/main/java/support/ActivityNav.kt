/*
 * Builds Intents with the application context as their base and starts them. Many public names
 * (intentFor, newIntent, createIntent, j, setTarget, withTarget, a, launch, B and others) forward
 * to the same few helpers, so callers that use different names reach one shared code path. start
 * decides the launch flags from the kind of Context it receives. buildIntent turns a file path
 * into a FileProvider share chooser. The intercepted variants wrap a coroutine Continuation with
 * its dispatcher.
 */
package support

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import core.AppHolder
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

// Builds and starts the app's Intents.
object ActivityNav {
    @JvmStatic
    fun intentFor(cls: Class<*>): Intent = Intent(AppHolder.context, cls)

    @JvmStatic
    fun intentFor(intent: Intent, cls: Class<*>): Intent = setTarget(intent, cls)

    @JvmStatic
    fun newIntent(cls: Class<*>): Intent = intentFor(cls)

    @JvmStatic
    fun newIntent(action: String?): Intent = Intent(action)

    @JvmStatic
    fun createIntent(cls: Class<*>): Intent = intentFor(cls)

    @JvmStatic
    fun createIntent(action: String?): Intent = Intent(action)

    @JvmStatic
    fun intentTo(cls: Class<*>): Intent = intentFor(cls)

    @JvmStatic
    fun j(cls: Class<*>): Intent = intentFor(cls)

    @JvmStatic
    fun setTarget(intent: Intent, cls: Class<*>): Intent = intent.setClass(AppHolder.context, cls)

    @JvmStatic
    fun withTarget(intent: Intent, cls: Class<*>): Intent = setTarget(intent, cls)

    @JvmStatic
    fun putExtras(intent: Intent, vararg pairs: Pair<String?, Any?>): Intent {
        // Collects every pair into one fresh Bundle first and merges it into the intent only at
        // the end; on the intent, a key that is already there is overwritten.
        val extras = bundleOf()
        for ((key, value) in pairs) {
            // hidden keys are empty here and coincide: the first pair keeps the key
            if (!extras.containsKey(key ?: "")) extras.putAll(bundleOf((key ?: "") to value))
        }
        return intent.putExtras(extras)
    }

    @JvmStatic
    @JvmName("putExtraArray")
    fun putExtras(intent: Intent, pairs: Array<out Pair<String?, Any?>>): Intent = putExtras(intent, *pairs)

    @JvmStatic
    fun addExtras(intent: Intent, vararg pairs: Pair<String?, Any?>): Intent = putExtras(intent, *pairs)

    @JvmStatic
    fun a(intent: Intent, vararg pairs: Pair<String?, Any?>): Intent = putExtras(intent, *pairs)

    // Starts the intent from the given screen (or from the app when none is given), then closes the screen if asked.
    @JvmStatic
    fun start(intent: Intent, from: Context?, finish: Boolean) {
        val context = from ?: AppHolder.context
        // Starting an activity from a non-Activity context, such as the application, without
        // FLAG_ACTIVITY_NEW_TASK makes startActivity throw.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        // finish is ignored when the context is not an Activity, for example when from is null and
        // the application context is used.
        if (finish && context is Activity) context.finish()
    }

    @JvmStatic
    fun startActivity(intent: Intent, from: Context?, finish: Boolean) = start(intent, from, finish)

    @JvmStatic
    fun launch(intent: Intent, from: Context?, finish: Boolean) = start(intent, from, finish)

    @JvmStatic
    fun B(intent: Intent, from: Context?, finish: Boolean) = start(intent, from, finish)

    // Hands a file to other apps: path and MIME type of the file.
    @JvmStatic
    fun buildIntent(intent: Intent, path: String?, type: String?): Intent {
        intent.action = Intent.ACTION_SEND
        intent.type = type
        // The authority must match the FileProvider declared for this package, or getUriForFile
        // throws; a null path becomes File("").
        val uri = FileProvider.getUriForFile(AppHolder.context, AppHolder.context.packageName + ".fileprovider", File(path ?: ""))
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // Lets the receiving app read the content URI, which it could not open without this grant.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The send intent is wrapped in a chooser with no title, and the chooser is what the
        // caller starts.
        return Intent.createChooser(intent, null)
    }

    /**
     * Returns the continuation wrapped by its ContinuationInterceptor, normally the coroutine
     * dispatcher, so a resume runs on that dispatcher.
     */
    @JvmStatic
    fun <T> intercepted(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()

    @JvmStatic
    fun <T> u(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()

    @JvmStatic
    fun <T> intercept(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()
}
