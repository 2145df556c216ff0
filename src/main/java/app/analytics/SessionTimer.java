package app.analytics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class SessionTimer {
    public final long startTime = System.currentTimeMillis();

    // The timer of the current launch session, its counting job and the scope that job runs in.
    public static final SessionTimer instance = new SessionTimer();
    public Job job;
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
    public volatile long elapsedSeconds;

    // Counts whole seconds since the session started, once a second, until cancelled.
    public final Object countUp(Continuation<? super Unit> continuation) {
        return SessionClockKt.countSeconds(this, continuation);
    }
}
