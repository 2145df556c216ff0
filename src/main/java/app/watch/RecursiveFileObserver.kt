package app.watch

import android.os.FileObserver
import java.io.File

// Watches one directory for created, deleted, moved and written files.
@Suppress("DEPRECATION")
class RecursiveFileObserver(private val directory: String, private val handler: FileEventHandler) :
    FileObserver(directory, CREATE or DELETE or MOVED_FROM or MOVED_TO or CLOSE_WRITE) {
    override fun onEvent(event: Int, path: String?) {
        if (path == null) return
        handler.onEvent(event, File(directory, path).absolutePath)
    }
}
