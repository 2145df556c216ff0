/*
 * Records the outcome of a split and then resumes a waiting CancellableContinuation with it. For a
 * non-null record, it stores the record as the view model's currentRecord, marks it accessed
 * through UiUtils.markAccessed, writes true and the record to FlowStore.DEFAULT under a fixed key,
 * and only then resumes the continuation with the record. A null record resumes the continuation
 * with null straight away and stores nothing. The label tracks the two suspending calls.
 */
package app.split.coroutines;

import app.data.RecordInfo;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;
import support.GeneralUtils;
import strings.StringDecoder;
import app.pdf.files.FlowStore;
import app.util.UiUtils;

public final class SplitResultCoroutine extends SuspendLambda implements Function2 {

    public int label;
    public final RecordInfo record;
    public final CancellableContinuation continuation;
    public final SplittingViewModel viewModel;

    public SplitResultCoroutine(RecordInfo record, SplittingViewModel viewModel, CancellableContinuation cancellableContinuation, Continuation continuation) {
        super(2, continuation);
        this.record = record;
        this.viewModel = viewModel;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplitResultCoroutine(record, viewModel, this.continuation, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((SplitResultCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = label;
        RecordInfo recordInfo = record;
        SplittingViewModel splittingViewModel = viewModel;

        if (state == 0) {
            GeneralUtils.throwIfFailure(obj);
            if (recordInfo == null) {
                continuation.resumeWith(recordInfo);
                return Unit.INSTANCE;
            }
            // Stored on the view model first because the FlowStore write reads currentRecord back
            // from there rather than from the record field.
            splittingViewModel.currentRecord = recordInfo;
            // Set before markAccessed so that a suspension there resumes into state 1, which does
            // only the remaining FlowStore write.
            this.label = 1;
            if (UiUtils.markAccessed(recordInfo, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
            // Reached when markAccessed returned without suspending; this does in the same call
            // what state 1 would do.
            FlowStore flowStore = FlowStore.DEFAULT;
            String key = StringDecoder.decode("");
            RecordInfo currentRecord = splittingViewModel.currentRecord;
            this.label = 2;
            if (flowStore.put(key, true, currentRecord, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
            continuation.resumeWith(recordInfo); // Resume Cancellable Continuation
            return Unit.INSTANCE;
        } else if (state == 1) {
            GeneralUtils.throwIfFailure(obj);
            FlowStore flowStore = FlowStore.DEFAULT;
            String key = StringDecoder.decode("");
            RecordInfo currentRecord = splittingViewModel.currentRecord;
            this.label = 2;
            if (flowStore.put(key, true, currentRecord, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
            continuation.resumeWith(recordInfo); // Resume Cancellable Continuation
            return Unit.INSTANCE;
        } else if (state == 2) {
            GeneralUtils.throwIfFailure(obj);
            // State 2: both writes are done, so only the resume is left. Across all branches, the
            // continuation is resumed exactly once per completed run.
            continuation.resumeWith(recordInfo); // Resume Cancellable Continuation
            return Unit.INSTANCE;
        } else {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }
}
