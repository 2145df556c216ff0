/*
 * Coroutine body that starts a load and registers it. It launches StartLoadLambda through
 * manager.startAsync in the scope it was created with. It then stores the returned Deferred in
 * manager.jobs under key, where CheckLoadedJob finds and awaits it. The body never suspends, so it
 * runs to the end in one call. Every constructor value except the continuation is passed unchanged
 * to StartLoadLambda.
 */
package app.state2;

import androidx.fragment.app.FragmentActivity;

import app.ads3.AdController;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;

import support.GeneralUtils;

public final class StartLoadJob extends SuspendLambda implements Function2 {
    public final JobManager manager;
    public final FragmentActivity activity;
    public final boolean replace;
    public final AdController showDialog;
    public Object _context;
    public final List preconditions;
    public final String key;

    public StartLoadJob(JobManager manager, String key, boolean replace, AdController showDialog, List preconditions,
                        FragmentActivity activity, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.key = key;
        this.replace = replace;
        this.showDialog = showDialog;
        this.preconditions = preconditions;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StartLoadJob job = new StartLoadJob(this.manager, this.key, this.replace, this.showDialog, this.preconditions, this.activity, continuation);
        // The receiver CoroutineScope is kept in _context because invokeSuspend receives only the
        // result value and needs the scope to start the job.
        job._context = obj;
        return job;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StartLoadJob job = (StartLoadJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons cs_ = CoroutineSingletons.COROUTINE_SUSPENDED;
        GeneralUtils.throwIfFailure(obj);
        CoroutineScope scope = (CoroutineScope) this._context;
        Deferred job = this.manager.startAsync(scope,
                new StartLoadLambda(this.manager, this.key, this.replace, this.showDialog, this.preconditions, this.activity));
        // The Deferred is registered only after startAsync returns. A CheckLoadedJob for the same
        // key that runs before this finds no entry and returns false.
        this.manager.jobs.put(this.key, job);
        return Unit.INSTANCE;
    }
}
