/*
 * Completes the caller's task once the transport reports that an event was scheduled. A scheduling
 * error goes to the task as an exception. Otherwise, if the sender was created less than two
 * seconds before the send, a new thread runs DispatchRunnable kind 0 to force a highest-priority
 * upload, and this thread waits on its latch before the request becomes the task result. The
 * trySet calls leave a task already completed elsewhere unchanged.
 */
package app.dispatch;

import support.ExecutorHolder;
import support.ReportRequest;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import app.transport.ScheduleCallback;

public final class SendCallback implements ScheduleCallback {

    public final ThrottledSender sender;
    public final TaskCompletionSource taskSource;
    public final boolean recentlySent;
    public final ReportRequest request;

    public SendCallback(ThrottledSender sender, TaskCompletionSource taskSource, boolean recentlySent, ReportRequest request) {
        this.sender = sender;
        this.taskSource = taskSource;
        this.recentlySent = recentlySent;
        this.request = request;
    }

    @Override
    public final void onSchedule(Exception exc) {
        ThrottledSender throttledSender = this.sender;
        TaskCompletionSource taskCompletionSource = this.taskSource;
        // On failure the forced upload is skipped and the request is never set as the result.
        if (exc != null) {
            taskCompletionSource.trySetException(exc);
            return;
        }
        if (this.recentlySent) {
            TimeUnit timeUnit = TimeUnit.SECONDS;
            CountDownLatch latch = new CountDownLatch(1);
            new Thread(new DispatchRunnable(0, throttledSender, latch)).start();
            ExecutorService executorService = ExecutorHolder.executor;
            boolean interrupted = false;
            try {
                long nanos = timeUnit.toNanos(2L);
                long deadline = System.nanoTime() + nanos;
                // Wait up to two seconds for the forced send, deferring interrupts until done
                while (true) {
                    try {
                        latch.await(nanos, TimeUnit.NANOSECONDS);
                        // Leaves the loop whether the latch reached zero or the wait timed out;
                        // the boolean from await is ignored, so a slow upload still ends in
                        // success.
                        break;
                    } catch (InterruptedException unused) {
                        interrupted = true;
                        // Recomputes the time left so repeated interrupts cannot stretch the total
                        // wait past two seconds; a negative remainder makes the next await return
                        // at once.
                        nanos = deadline - System.nanoTime();
                    }
                }
            } finally {
                if (interrupted) {
                    // Restores the interrupt status that was swallowed during the wait.
                    Thread.currentThread().interrupt();
                }
            }
        }
        taskCompletionSource.trySetResult(this.request);
    }
}
