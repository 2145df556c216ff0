package app.listener

// Told about every change the file watcher sees: FileObserver event mask and the full path.
fun interface WatchListener {
    fun onFileChanged(event: Int, path: String)
}
