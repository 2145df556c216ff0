/*
 * Chooses one of the repository's shared flows by the fragment's current filter fileType and
 * collects it into a ListUpdateHandler of mode 0. fileType values 1 to 4 map to selectedFlow,
 * queryFlow, progressFlow and resultFlow. Any other value, including 0, keeps filesFlow. Like
 * ObserveSuspendLambda, it is a two-state machine that never returns normally, and invoke always
 * reports COROUTINE_SUSPENDED.
 */
package app.flow2;

import app.home.HomeViewModel;
import app.pdfviewer.DocumentViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;
import kotlinx.coroutines.CoroutineScope;
import support.GeneralUtils;
import text.StringDecoder;

public final class ObserveTabSuspendLambda extends SuspendLambda implements Function2 {
    public int label;
    public final /* synthetic */ BaseListFragment this$0;

    public ObserveTabSuspendLambda(BaseListFragment mergeSelectionFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mergeSelectionFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ObserveTabSuspendLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ObserveTabSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state == 0) {
            GeneralUtils.throwIfFailure(obj);
            this.this$0.getViewModel();
            BaseListFragment fragment = this.this$0;
            // The file type is read once, at start; a later change to filterState does not switch
            // the flow this collector follows.
            FilterArgs filterState = fragment.filterState;
            int fileType = filterState.fileType;
            DocumentViewModel repository = HomeViewModel.getRepository();
            // Mode 0 is passed to ListUpdateHandler here, while ObserveSuspendLambda passes 1 for
            // the fragment's own data flow.
            int mode = 0;
            kotlinx.coroutines.flow.MutableSharedFlow flow = repository.filesFlow;
            // Example: fileType 3 collects progressFlow, while fileType 7 matches no case and
            // stays on filesFlow.
            switch (fileType) {
                case 1:
                    flow = repository.selectedFlow;
                    break;
                case 2:
                    flow = repository.queryFlow;
                    break;
                case 3:
                    flow = repository.progressFlow;
                    break;
                case 4:
                    flow = repository.resultFlow;
                    break;
            }
            ListUpdateHandler listUpdateHandler = new ListUpdateHandler(fragment, mode);
            this.label = 1;
            // getClass() forces a null check on the chosen flow before collect is called.
            flow.getClass();
            if (flow.collect(listUpdateHandler, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            GeneralUtils.throwIfFailure(obj);
        }
        // Only reached if collect returns or the coroutine resumes in state 1; the body is not
        // meant to end normally.
        throw new kotlin.KotlinNothingValueException();
    }
}
