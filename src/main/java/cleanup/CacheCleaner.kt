package cleanup

import core.AppHolder
import java.io.File
import java.util.concurrent.TimeUnit

// Deletes cache files older than a day, off the main thread.
object CacheCleaner {
    private val maxAge = TimeUnit.DAYS.toMillis(1)

    @JvmStatic
    fun run() {
        val dir = AppHolder.application.cacheDir ?: return
        Thread {
            val limit = System.currentTimeMillis() - maxAge
            dir.walkBottomUp().filter { it != dir && it.isFile && it.lastModified() < limit }.forEach(File::delete)
        }.start()
    }
}
