package app.watch

// Holder of the shared FileWatcher.
object FileWatcherSingleton {
    @JvmField
    val instance: FileWatcher = FileWatcher()
}
