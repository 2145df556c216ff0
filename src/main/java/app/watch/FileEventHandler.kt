package app.watch

// Passes what the directory observers see on to the watcher's listener.
class FileEventHandler(private val watcher: FileWatcher) {
    fun onEvent(event: Int, path: String) {
        watcher.listener?.onFileChanged(event, path)
    }
}
