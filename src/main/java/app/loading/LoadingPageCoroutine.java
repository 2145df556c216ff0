package app.loading;

import app.data.RecordInfo;

import app.pdf.files.FlowStore;

import app.util.UiUtils;

import ci.a0_2;

import ci.b0_2;

import ci.w;

import ci.x_2;

import com.pelvivik.scanner.ui.load.loading.LoadingPageActivity;

import gh.y_2;

import kh.e_2;

import lh.a_2;

import mh.g_2;

import sh.p_2;

import strings.StringDecoder;

import support.GeneralUtils;

public final class LoadingPageCoroutine extends g_2 implements p_2 {
    public final LoadingPageActivity activity;
    public Object input;
    public LoadingViewModel viewModel;
    public int state;

    public LoadingPageCoroutine(LoadingPageActivity loadingPageActivity, e_2 continuation) {
        super(2, continuation);
        this.activity = loadingPageActivity;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        LoadingPageCoroutine coroutine = new LoadingPageCoroutine(this.activity, continuation);
        coroutine.input = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadingPageCoroutine) create((w) obj, (e_2) obj2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object receiveShared) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        int i = this.state;
        LoadingPageActivity pdfLoad = this.activity;
        a0_2 callbackDeferred = null;
        switch (i) {
            case 0:
                GeneralUtils.throwIfFailure(receiveShared);
                w coroutineScope = (w) this.input;
                callbackDeferred = x_2.m(coroutineScope, null, new AwaitCallbackCoroutine(pdfLoad, null), 3);
                int i2 = LoadingPageActivity.DEFAULT_VALUE;
                if (pdfLoad.getViewModel().state != 1) {
                    b0_2 async = x_2.m(coroutineScope, null, new LoadConfigCoroutine(null), 3);
                    this.input = callbackDeferred;
                    this.state = 3;
                    if (async.o(this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    break;
                } else {
                    b0_2 async2 = x_2.m(coroutineScope, null, new LoadDocumentCoroutine(pdfLoad, null), 3);
                    LoadingViewModel loadingViewModel2 = pdfLoad.getViewModel();
                    this.input = callbackDeferred;
                    this.viewModel = loadingViewModel2;
                    this.state = 1;
                    Object objAwait = async2.o(this);
                    if (objAwait == coroutineSingletons) {
                        return coroutineSingletons;
                    }

                    loadingViewModel2.selectedPage = (RecordInfo) objAwait;
                    FlowStore flowHub = FlowStore.DEFAULT;
                    String key = StringDecoder.decode("");
                    int i3 = LoadingPageActivity.DEFAULT_VALUE;
                    RecordInfo src = pdfLoad.getViewModel().selectedPage;
                    this.input = callbackDeferred;
                    this.viewModel = null;
                    this.state = 2;
                    if (flowHub.put(key, true, src, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                break;
            case 1:
                LoadingViewModel viewModel = this.viewModel;
                callbackDeferred = (a0_2) this.input;
                GeneralUtils.throwIfFailure(receiveShared);
                viewModel.selectedPage = (RecordInfo) receiveShared;
                FlowStore flowHub2 = FlowStore.DEFAULT;
                String key2 = StringDecoder.decode("");
                int i32 = LoadingPageActivity.DEFAULT_VALUE;
                RecordInfo src2 = pdfLoad.getViewModel().selectedPage;
                this.input = callbackDeferred;
                this.viewModel = null;
                this.state = 2;
                if (flowHub2.put(key2, true, src2, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }

                break;
            case 2:
            case 3:
                callbackDeferred = (a0_2) this.input;
                GeneralUtils.throwIfFailure(receiveShared);
                break;
            case 4:
                GeneralUtils.throwIfFailure(receiveShared);
                int i4 = LoadingPageActivity.DEFAULT_VALUE;
                UiUtils.adjustProgressAnimator(pdfLoad.getViewModel().progressAnimator);
                return y_2.a;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        // Wait for the ad callback before finishing the progress animation
        this.input = null;
        this.state = 4;
        if (callbackDeferred.o(this) != coroutineSingletons) {
            int i5 = LoadingPageActivity.DEFAULT_VALUE;
            UiUtils.adjustProgressAnimator(pdfLoad.getViewModel().progressAnimator);
            return y_2.a;
        }

        return coroutineSingletons;
    }
}
