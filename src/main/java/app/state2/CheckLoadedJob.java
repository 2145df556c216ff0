/*
 * Coroutine body that returns the Boolean result of the load registered under key. It looks up the
 * Deferred that StartLoadJob stores in manager.jobs and awaits it. When no job exists for the key
 * it returns false at once. label records where the state machine resumes: 0 on the first run, 1
 * after await suspended.
 */
package app.state2;

import strings.StringDecoder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;

import support.GeneralUtils;

public final class CheckLoadedJob extends SuspendLambda implements Function2 {
    public int label;
    public final JobManager manager;
    public final String key;

    public CheckLoadedJob(JobManager manager, String key, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.key = key;

    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CheckLoadedJob(this.manager, this.key, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CheckLoadedJob) this.create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons _cs_ = CoroutineSingletons.COROUTINE_SUSPENDED;
        boolean loaded;
        switch (this.label) {
            case 0: {
                GeneralUtils.throwIfFailure(obj);
                Deferred deferred = (Deferred) this.manager.jobs.get(this.key);
                if (deferred == null) {
                    loaded = false;
                    break;
                }

                // label is set before awaiting, so when await returns COROUTINE_SUSPENDED the
                // resumed call enters case 1 with the awaited Boolean in obj.
                this.label = 1;
                obj = deferred.await(this);
                if (obj == _cs_) {
                    return _cs_;
                }
                loaded = (Boolean) obj;
                break;
            }
            case 1: {
                GeneralUtils.throwIfFailure(obj);
                loaded = (Boolean) obj;
                break;
            }
            default:
                // Any other label means the body was resumed in a state it never sets.
                throw new IllegalStateException(StringDecoder.decode(""));
        }

        return loaded;
    }
}
