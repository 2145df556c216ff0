/*
 * Installs a process-wide uncaught-exception handler. It reports a crash through ErrorLogger and
 * CrashReporter only when some frame in the throwable's cause chain is app code. It then always
 * passes the throwable on to the handler that was installed before it.
 */
package crash.handler

import app.analytics.StackFilter
import crash.log.ErrorLogger
import crash.report.CrashReporter
import crash.report.ReportType

internal class CrashHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        var cause: Throwable? = throwable
        var isOurProblem = false
        var prev: Throwable? = null

        // Walk the cause chain; only crashes with a frame from the app's own code are reported.
        outer@ while (cause != null && cause !== prev) {
            for (frame in cause.stackTrace) {
                if (StackFilter.isAppFrame(frame)) {
                    isOurProblem = true
                    break@outer
                }
            }
            // Tracking the previous throwable ends the walk when a cause returns itself.
            prev = cause
            cause = cause.cause
        }

        if (isOurProblem) {
            ErrorLogger.logError(throwable)
            CrashReporter(throwable, ReportType.CrashReport).report()
        }

        defaultHandler?.uncaughtException(thread, throwable)
    }

    companion object {

        private var instance: CrashHandler? = null

        fun install() {
            // Repeat calls do nothing, so the handler is never wrapped around itself.
            if (instance != null) return
            val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            instance = CrashHandler(defaultHandler)
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }
    }
}
