/*
 * Coordinates storage watching. watchStorage launches a DirectoryWatchTask on an IO coroutine
 * scope; the task replaces the observers list and uses the running flag to avoid overlapping runs.
 * eventHandler is passed to every observer it creates. The companion sets externalPath to the
 * external storage directory and exposes a shared instance from FileWatcherSingleton.
 */
package app.watch

import android.os.Environment
import app.common.AppContext
import app.common.StringDecoder
import app.listener.WatchListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class FileWatcher {
    val eventHandler = FileEventHandler(this)
    var listener: WatchListener? = null
    val observers = ArrayList<RecursiveFileObserver>()
    /**
     * True while a DirectoryWatchTask walk is in progress; another task started during that time
     * returns without work.
     */
    val running = AtomicBoolean(false)
    @Suppress("UNCHECKED_CAST")
    val scopeLazy: CoroutineScope by lazy { CoroutineScope(kotlinx.coroutines.Dispatchers.IO) }

     fun watchStorage() {
            scopeLazy.launch { DirectoryWatchTask(this@FileWatcher).run() }
    }

    companion object {

        @JvmField
        val instance: FileWatcher

        @JvmField
        var externalPath: String

        @JvmField
        val sharedLock: AppContext

        /**
         * externalPath ends up as the absolute path of the external storage directory, because
         * that assignment comes last in this block.
         */
        init {
            StringDecoder.decode("")
            externalPath = StringDecoder.decode("")
            sharedLock = AppContext()
            instance = FileWatcherSingleton.instance
            externalPath = Environment.getExternalStorageDirectory().absolutePath
        }
    }
}
