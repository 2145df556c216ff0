/*
 * Rebuilds the file observers for external storage. It claims the running flag, stops and clears
 * the old observers, then walks the folder tree depth-first from FileWatcher.externalPath. It
 * starts a RecursiveFileObserver for each folder and adds it to the shared list. Folders whose
 * names start with a fixed prefix, or that lie under an excluded path, are not entered.
 */
package app.watch

import app.common.StringDecoder
import java.io.File
import java.util.Stack

internal class DirectoryWatchTask(private val fileWatcher: FileWatcher) {
	fun run() {
		// getAndSet checks and claims the flag in one atomic step, so a second concurrent run
		// returns at once instead of building duplicate observers.
		val alreadyRunning = fileWatcher.running.getAndSet(true)
		StringDecoder.decode("")
		if (alreadyRunning) {
			StringDecoder.decode("")
			return
		}
		StringDecoder.decode("")
		val previousObservers = fileWatcher.observers
		previousObservers.forEach {
            it.stopWatching()
		}
		previousObservers.clear()

		val toWatch = Stack<String>()
		toWatch.push(FileWatcher.externalPath)

		while (!toWatch.empty()) {
			val pop = toWatch.pop()
			val recursiveFileObserver =
				RecursiveFileObserver(pop, fileWatcher.eventHandler)
			recursiveFileObserver.startWatching()
			previousObservers.add(recursiveFileObserver)
			// A folder whose listFiles returns null is still watched but not descended into.
			val files = File(pop).listFiles() ?: continue
			files.forEach {
				if (it.isDirectory && !it.name.startsWith(StringDecoder.decode(""))) {
					val excludedDir = StringDecoder.decode("")
					// Folders inside the excluded directory are not watched
					if (!it.startsWith(File(excludedDir))) {
						toWatch.push(it.absolutePath)
					}
				}
			}
		}

		// Cleared only after the whole walk is done, so watchStorage calls made during the walk do
		// nothing.
		fileWatcher.running.set(false)
		StringDecoder.decode("")
		StringDecoder.decode("")
		previousObservers.size
	}
}
