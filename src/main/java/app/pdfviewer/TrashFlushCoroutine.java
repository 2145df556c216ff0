package app.pdfviewer;

import ci.w;

import fi.t_2;

import gh.y_2;

import java.util.ArrayList;

import kh.e_2;

import lh.a_2;

import mh.g_2;

import sh.p_2;

import support.GeneralUtils;

import strings.StringDecoder;

public final class TrashFlushCoroutine extends g_2 implements p_2 {

    public int step;

    public final DocumentViewModel owner;

    public TrashFlushCoroutine(DocumentViewModel documentViewModel, e_2 continuation) {
        super(2, continuation);
        this.owner = documentViewModel;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new TrashFlushCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TrashFlushCoroutine) create((w) obj, (e_2) obj2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        int i = this.step;
        DocumentViewModel documentViewModel = this.owner;
        // Resumes at the stored step and emits each file list to its flow in turn
        switch (i) {
            case 0:
                GeneralUtils.throwIfFailure(obj);

                t_2 flow = documentViewModel.filesFlow;
                ArrayList allFiles = documentViewModel.allFiles;

                step = 1;

                if (flow.a(allFiles, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            case 1:
                GeneralUtils.throwIfFailure(obj);

                t_2 selectedFlow = documentViewModel.selectedFlow;
                ArrayList pdfFiles = owner.pdfFiles;

                step = 2;

                if (selectedFlow.a(pdfFiles, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }

                case 2:
                GeneralUtils.throwIfFailure(obj);

                t_2 queryFlow = documentViewModel.queryFlow;
                ArrayList officeFiles = this.owner.officeFiles;

                step = 3;

                if (queryFlow.a(officeFiles, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            case 3:
                GeneralUtils.throwIfFailure(obj);

                t_2 progressFlow = documentViewModel.progressFlow;
                ArrayList imageFiles = this.owner.imageFiles;

                step = 4;

                if (progressFlow.a(imageFiles, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            case 4:
                GeneralUtils.throwIfFailure(obj);

                t_2 resultFlow = documentViewModel.resultFlow;
                ArrayList otherFiles = this.owner.otherFiles;

                this.step = 5;
                if (resultFlow.a(otherFiles, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            case 5:
                GeneralUtils.throwIfFailure(obj);

                return y_2.a;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
    }
}
