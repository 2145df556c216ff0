package support

import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

// Shuts the executor down when the process ends, waiting briefly for queued work.
class ShutdownTask(
    private val name: String,
    private val executor: ExecutorService,
    private val unit: TimeUnit
) : Runnable {
    override fun run() {
        try {
            executor.shutdown()
            if (!executor.awaitTermination(2, unit)) executor.shutdownNow()
        } catch (e: InterruptedException) {
            executor.shutdownNow()
        }
    }
}
