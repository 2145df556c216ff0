package events

import app.listener.WatchListener
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

// Publishes the paths of changed files to whoever watches the documents (see main.ViewModelWatchJob).
class AppEventListener : WatchListener {
    private val changes = MutableSharedFlow<String>(extraBufferCapacity = 64)

    val changedPaths: SharedFlow<String>
        get() = changes

    override fun onFileChanged(event: Int, path: String) {
        changes.tryEmit(path)
    }
}
