/*
 * Sends report requests through a transport as HIGHEST-priority events and keeps a rate value that
 * rises while its executor's bounded queue is full and falls while it is not. The constructor
 * sizes that queue from maxTokens and converts the interval from seconds to milliseconds. send
 * hands the transport a SendCallback, which completes the caller's task after scheduling.
 */
package app.dispatch;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import support.ReportRequest;

import app.runtime.TransportImpl;
import app.settings.SendSettings;
import app.tracking.Tracker;
import app.transport.Event;
import app.transport.Priority;

public final class ThrottledSender {
    public final double maxTokens;
    public final double refillRate;
    public final long intervalMillis;
    public final TransportImpl transport;
    public final Tracker tracker;
    public final long startTime;
    public final int queueCapacity;
    public final ArrayBlockingQueue queue;
    public final ThreadPoolExecutor executor;
    public int currentRate;
    public long windowStart;

    public ThrottledSender(TransportImpl transport, SendSettings settings, Tracker tracker) {
        double d = settings.maxTokens;
        long j = settings.intervalSeconds * 1000L;
        this.maxTokens = d;
        this.refillRate = settings.refillRate;
        this.intervalMillis = j;
        this.transport = transport;
        this.tracker = tracker;
        this.startTime = SystemClock.elapsedRealtime();
        // The cast truncates, so maxTokens 2.9 gives capacity 2; a capacity below 1 makes
        // ArrayBlockingQueue throw IllegalArgumentException.
        int i = (int) this.maxTokens;
        this.queueCapacity = i;
        this.queue = new ArrayBlockingQueue(i);
        // One worker thread; tasks wait in the bounded queue.
        this.executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, this.queue);
        this.currentRate = 0;
        this.windowStart = 0;
    }

    public final int computeRate() {
        // The first call starts the window, so it sees zero elapsed intervals.
        if (this.windowStart == 0) {
            this.windowStart = System.currentTimeMillis();
        }
        // Whole intervals since the window began; an interval of zero seconds makes this division
        // throw ArithmeticException.
        int elapsedIntervals = (int) ((System.currentTimeMillis() - this.windowStart) / this.intervalMillis);
        int size = this.queue.size();
        int i = this.queueCapacity;
        int i3 = this.currentRate;
        // Example: interval 60000 ms, 150000 ms elapsed gives 2; rate 5 with the queue not full
        // becomes 3, and with it full becomes 7, capped at 100.
        int min = size == i ? Math.min(100, i3 + elapsedIntervals) : Math.max(0, i3 - elapsedIntervals);
        if (this.currentRate != min) {
            this.currentRate = min;
            // The window restarts only when the rate changes, so partial intervals keep counting
            // until a full one passes.
            this.windowStart = System.currentTimeMillis();
        }
        return min;
    }

    public final void send(ReportRequest request, TaskCompletionSource taskCompletionSource) {
        String str = request.id;
        Log.isLoggable("FirebaseCrashlytics", 3);
        // True during the first 2000 ms after construction; elapsedRealtime is unaffected by
        // wall-clock changes.
        boolean recentlySent = SystemClock.elapsedRealtime() - this.startTime < 2000;
        this.transport.schedule(new Event(request.payload, Priority.HIGHEST, null), new SendCallback(this, taskCompletionSource, recentlySent, request));
    }
}
