/*
 * Coroutine body with no suspension point. It passes the file list to
 * TrashBinConfigProvider.loadFiles, together with a MergeActionLambda built from the owner
 * fragment, the same list and the value 1, and then returns Unit. FileListSuspendLambda runs it on
 * the IO dispatcher through withContext. invoke returns Unit whatever invokeSuspend produces.
 */
package app.flow2;

import trash.TrashBinConfigProvider;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;
import kotlinx.coroutines.CoroutineScope;
import support.GeneralUtils;

public final class LoadFilesSuspendLambda extends SuspendLambda implements Function2 {
    public final List files;
    public final BaseListFragment owner;

    public LoadFilesSuspendLambda(List list, BaseListFragment mergeSelectionFragment, Continuation continuation) {
        super(2, continuation);
        this.files = list;
        this.owner = mergeSelectionFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadFilesSuspendLambda(this.files, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadFilesSuspendLambda lambda = (LoadFilesSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure passed in as the resume value before doing any work.
        GeneralUtils.throwIfFailure(obj);
        // Calling getClass() on the singleton only forces a null check before it is used.
        TrashBinConfigProvider.INSTANCE.getClass();
        TrashBinConfigProvider.INSTANCE.loadFiles(this.files, new MergeActionLambda(this.owner, this.files, 1));
        return Unit.INSTANCE;
    }
}
