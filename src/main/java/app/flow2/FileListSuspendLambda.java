/*
 * Runs a coroutine body that switches to the IO dispatcher, runs LoadFilesSuspendLambda there for
 * the captured list and fragment, and then finishes with Unit. invokeSuspend is a two-state
 * machine keyed by label. State 0 starts withContext and returns the suspended marker if the
 * switch suspends. State 1 is entered when the IO work resumes and only rethrows a failure carried
 * in the result. create copies the captured list and fragment into a fresh instance, and invoke
 * runs that instance from state 0.
 */
package app.flow2;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;
import kotlinx.coroutines.CoroutineScope;
import support.GeneralUtils;
import text.StringDecoder;

public final class FileListSuspendLambda extends SuspendLambda implements Function2 {
    public final /* synthetic */ List $files;
    /**
     * Resume point: 0 before the dispatcher switch, 1 after it; any other value throws
     * IllegalStateException.
     */
    public int label;
    public final /* synthetic */ BaseListFragment this$0;

    public FileListSuspendLambda(List list, BaseListFragment mergeSelectionFragment, Continuation continuation) {
        super(2, continuation);
        this.$files = list;
        this.this$0 = mergeSelectionFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileListSuspendLambda(this.$files, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FileListSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state == 0) {
            GeneralUtils.throwIfFailure(obj);
            kotlinx.coroutines.CoroutineDispatcher io = kotlinx.coroutines.Dispatchers.getIO();
            LoadFilesSuspendLambda loadFilesSuspendLambda = new LoadFilesSuspendLambda(this.$files, this.this$0, null);
            // Set before withContext so that a resumed continuation takes the state-1 branch
            // instead of starting the IO work a second time.
            this.label = 1;
            if (kotlinx.coroutines.BuildersKt.withContext(io, loadFilesSuspendLambda, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            // Reached after withContext resumes; the result carries the IO block's outcome, and a
            // failure is rethrown here instead of completing with Unit.
            GeneralUtils.throwIfFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
