/*
 * Reads the pager's current item and turns it into text. It pairs that text with the flag and
 * emits the pair into the fragment's page flow, where PageFlowCoroutine delivers it to
 * PageEventHandler mode 3. The emit may suspend, so label records whether the method is starting
 * or resuming. After the emit it simply returns Unit.
 */
package app.flow2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import strings.StringDecoder;
import app.coroutines.Function2;
import support.GeneralUtils;

/**
 * Emits the pager's current page index, as text, together with the flag into
 * the fragment's page flow.
 */
public final class PageSelectionCoroutine extends SuspendLambda implements Function2 {

    /**
     * 0 before the emit and 1 after resuming. Any other value throws IllegalStateException.
     */
    public int label;

    public final BaseViewerFragment owner;

    /**
     * Carried unchanged as the second element of the emitted pair.
     */
    public final boolean flag;

    public PageSelectionCoroutine(BaseViewerFragment owner, boolean flag, Continuation create) {
        super(2, create);
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object entryHandle, Continuation previous) {
        // A new instance per start, so label begins at 0 and the same owner and flag are reused.
        return new PageSelectionCoroutine(this.owner, this.flag, previous);
    }

    @Override
    public final Object invoke(Object callContext, Object continuationAtEndOfFinishGc) {
        PageSelectionCoroutine lambda = (PageSelectionCoroutine) create((CoroutineScope) callContext, (Continuation) continuationAtEndOfFinishGc);
        Unit outcome = Unit.INSTANCE;
        return lambda.invokeSuspend(outcome);
    }

    /**
     * Resume point: {@code label} 0 is the first entry, 1 the return from the emit.
     */
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (this.label) {
            case 0: {
                GeneralUtils.throwIfFailure(result);
                BaseViewerFragment fragment = this.owner;
                StringBuilder sb = new StringBuilder();
                String note = "";
                sb.append(note);
                // Appending the index to an empty builder yields its decimal text, so pager item 4
                // becomes "4". The index is read when the coroutine starts, not when the pair is
                // delivered.
                int position = BaseViewerFragment.bindingOf(fragment).pager.getCurrentItem();
                sb.append(position);
                note = sb.toString();
                // The cast requires getPageFlow to return a MutableSharedFlow at runtime; any
                // other Flow throws ClassCastException.
                kotlinx.coroutines.flow.MutableSharedFlow pageFlow = (kotlinx.coroutines.flow.MutableSharedFlow) fragment.getPageFlow();
                Pair payload = new Pair(note, this.flag);
                // Set before emit so that, if the emit suspends, the resume enters case 1.
                this.label = 1;

                if (pageFlow.emit(payload, this) == suspended) {
                    return suspended;
                }
                break;
            }
            case 1: {
                // A failure delivered on resume is rethrown; otherwise the method returns Unit.
                GeneralUtils.throwIfFailure(result);
                break;
            }
            default: {
                String message = StringDecoder.decode("");
                throw new IllegalStateException(message);
            }
        }
        return Unit.INSTANCE;
    }
}
