/*
 * Subscribes to FlowStore.DEFAULT under a key. For each Pair message it updates the completed flag
 * on matching records in the fragment's current list, then asks the view model to refresh.
 * invokeSuspend returns the suspended marker right after subscribing, and a later resume in state
 * 1 finishes with Unit. Any other state throws IllegalStateException.
 */
package app.flow2;

import app.pdf.files.FlowStore;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;
import kotlinx.coroutines.CoroutineScope;
import support.GeneralUtils;
import text.StringDecoder;

public final class RequestSuspendLambda extends SuspendLambda implements Function2 {
    public int label;
    public final /* synthetic */ BaseListFragment this$0;

    public RequestSuspendLambda(BaseListFragment mergeSelectionFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mergeSelectionFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RequestSuspendLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RequestSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state == 0) {
            GeneralUtils.throwIfFailure(obj);
            FlowStore store = FlowStore.DEFAULT;
            String key = StringDecoder.decode("");
            BaseListFragment fragment = this.this$0;
            // Non-Pair messages are ignored. A record matches when its non-null subtitle equals
            // the pair's first element. completed becomes true only when the second element equals
            // Boolean.TRUE, so null or any other value sets it to false.
            kotlin.jvm.functions.Function1<Object, Unit> callback = message -> {
                // A document's password state changed: Pair(path, protected)
                if (message instanceof kotlin.Pair) {
                    kotlin.Pair change = (kotlin.Pair) message;
                    // The list is looked up by filterState.fileType each time a message arrives,
                    // so it follows whichever type is current at that moment.
                    for (Object item : fragment.getItemsAt(fragment.filterState.fileType)) {
                        app.data.RecordInfo record = (app.data.RecordInfo) item;
                        if (record.subtitle != null && record.subtitle.equals(change.getFirst())) {
                            record.completed = Boolean.TRUE.equals(change.getSecond());
                        }
                    }
                    // Refresh runs once for every Pair message, even when no record matched.
                    fragment.getViewModel().refreshData();
                }
                return Unit.INSTANCE;
            };
            this.label = 1;
            // The result of collect is ignored and the suspended marker is returned
            // unconditionally; label 1 ensures a later resume ends with Unit instead of
            // subscribing again.
            store.collect(key, callback, this);
            return coroutineSingletons;
        }
        if (state != 1) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        GeneralUtils.throwIfFailure(obj);
        return Unit.INSTANCE;
    }
}
