/*
 * Pushes the owner's five file lists into five shared flows in a fixed order: allFiles to
 * filesFlow, pdfFiles to selectedFlow, officeFiles to queryFlow, imageFiles to progressFlow and
 * otherFiles to resultFlow. The switch cases fall through, so a run with no suspension does every
 * emit in one pass. When an emit suspends, the method returns COROUTINE_SUSPENDED and the next
 * resume re-enters at the stored step, continuing with the following list, so the emits keep this
 * order.
 */
package app.pdfviewer;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import support.GeneralUtils;

import strings.StringDecoder;

public final class TrashFlushCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public int step;

    public final DocumentViewModel owner;

    public TrashFlushCoroutine(DocumentViewModel documentViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = documentViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TrashFlushCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TrashFlushCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.step;
        // Only the owner is captured; each list is read from it right before its emit, so a change
        // to a later list made during a suspension is what gets emitted.
        DocumentViewModel documentViewModel = this.owner;
        // Resumes at the stored step and emits each file list to its flow in turn
        switch (i) {
            case 0:
                GeneralUtils.throwIfFailure(obj);

                MutableSharedFlow flow = documentViewModel.filesFlow;
                ArrayList allFiles = documentViewModel.allFiles;

                // Each step is written before its emit so a suspended emit resumes at the next
                // case instead of repeating this one, e.g. suspending on the pdfFiles emit leaves
                // step 2, and the resume goes on to officeFiles.
                step = 1;

                if (flow.emit(allFiles, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            case 1:
                // On a straight fall-through obj is still the input that already passed the check,
                // so the repeated check matters only after a resume.
                GeneralUtils.throwIfFailure(obj);

                MutableSharedFlow selectedFlow = documentViewModel.selectedFlow;
                ArrayList pdfFiles = owner.pdfFiles;

                step = 2;

                if (selectedFlow.emit(pdfFiles, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }

                case 2:
                GeneralUtils.throwIfFailure(obj);

                MutableSharedFlow queryFlow = documentViewModel.queryFlow;
                ArrayList officeFiles = this.owner.officeFiles;

                step = 3;

                if (queryFlow.emit(officeFiles, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            case 3:
                GeneralUtils.throwIfFailure(obj);

                MutableSharedFlow progressFlow = documentViewModel.progressFlow;
                ArrayList imageFiles = this.owner.imageFiles;

                step = 4;

                if (progressFlow.emit(imageFiles, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            case 4:
                GeneralUtils.throwIfFailure(obj);

                MutableSharedFlow resultFlow = documentViewModel.resultFlow;
                ArrayList otherFiles = this.owner.otherFiles;

                this.step = 5;
                if (resultFlow.emit(otherFiles, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            // Reached either by falling through after the last emit or by resuming once that emit
            // completes.
            case 5:
                GeneralUtils.throwIfFailure(obj);

                return Unit.INSTANCE;
            // Steps outside 0 to 5 are never set by this method.
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
    }
}
