package app.analytics

import kotlinx.coroutines.delay

// Body of SessionTimer.countUp: updates the elapsed seconds once a second until the job is cancelled.
suspend fun countSeconds(timer: SessionTimer) {
    while (true) {
        timer.elapsedSeconds = (System.currentTimeMillis() - timer.startTime) / 1000
        delay(1000)
    }
}
