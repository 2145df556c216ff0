/*
 * Coroutine body that drives the loading page. It starts an ad request in parallel, then either
 * loads a document or reads stored configuration, and finally waits for the ad result before
 * adjusting the progress animator. When attempts equals 1 it awaits LoadDocumentCoroutine, stores
 * the RecordInfo as selectedPage and writes it to the default FlowStore; otherwise it awaits
 * LoadConfigCoroutine and discards its value. The state field records which await it is suspended
 * in. input carries the scope on entry and the pending ad Deferred across suspensions. Every
 * successful path ends in state 4 with one adjustProgressAnimator call.
 */
package app.loading;

import app.data.RecordInfo;

import app.pdf.files.FlowStore;

import app.util.UiUtils;

import kotlinx.coroutines.Deferred;


import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;

import com.pelvivik.scanner.ui.load.loading.LoadingPageActivity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import strings.StringDecoder;

import support.GeneralUtils;

public final class LoadingPageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadingPageActivity activity;
    /**
     * Holds the CoroutineScope from create until the first step, then the ad Deferred while
     * suspended, and null once that Deferred is being awaited.
     */
    public Object input;
    /**
     * Kept only while suspended in state 1, so the loaded record goes to the model captured before
     * the await.
     */
    public LoadingViewModel viewModel;
    /**
     * 0 is the start, 1 awaits the document, 2 awaits the store write, 3 awaits the config read
     * and 4 awaits the ad result.
     */
    public int state;

    public LoadingPageCoroutine(LoadingPageActivity loadingPageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = loadingPageActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadingPageCoroutine coroutine = new LoadingPageCoroutine(this.activity, continuation);
        // Stores the receiver scope so the first step can start child coroutines in it.
        coroutine.input = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadingPageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object receiveShared) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        LoadingPageActivity pdfLoad = this.activity;
        Deferred callbackDeferred = null;
        switch (i) {
            case 0:
                GeneralUtils.throwIfFailure(receiveShared);
                CoroutineScope coroutineScope = (CoroutineScope) this.input;
                // Started first, so the ad request runs while the document or configuration loads.
                callbackDeferred = BuildersKt.async(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AwaitCallbackCoroutine(pdfLoad, null));
                int i2 = LoadingPageActivity.DEFAULT_VALUE;
                // Exactly 1 takes the document path; 0, 2 or any other count reads configuration
                // instead.
                if (pdfLoad.getViewModel().getAttempts() != 1) {
                    Deferred async = BuildersKt.async(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadConfigCoroutine(null));
                    // The Deferred and the next state are saved before awaiting, because local
                    // variables do not survive a suspension.
                    this.input = callbackDeferred;
                    this.state = 3;
                    if (async.await(this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    // If the config await returned at once, control falls through to the shared ad
                    // wait below and the config value goes unused.
                    break;
                } else {
                    Deferred async2 = BuildersKt.async(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadDocumentCoroutine(pdfLoad, null));
                    LoadingViewModel loadingViewModel2 = pdfLoad.getViewModel();
                    this.input = callbackDeferred;
                    this.viewModel = loadingViewModel2;
                    this.state = 1;
                    Object objAwait = async2.await(this);
                    if (objAwait == coroutineSingletons) {
                        return coroutineSingletons;
                    }

                    // Reached only when the document await completes without suspending. Case 1
                    // repeats this work after a resume.
                    loadingViewModel2.selectedPage = (RecordInfo) objAwait;
                    FlowStore flowHub = FlowStore.DEFAULT;
                    String key = StringDecoder.decode("");
                    int i3 = LoadingPageActivity.DEFAULT_VALUE;
                    RecordInfo src = pdfLoad.getViewModel().selectedPage;
                    this.input = callbackDeferred;
                    // Cleared before the write so the finished model reference is not held while
                    // suspended.
                    this.viewModel = null;
                    this.state = 2;
                    // The record is read back from the model, so it is the value just assigned
                    // from the await.
                    if (flowHub.put(key, true, src, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                break;
            case 1:
                // Resumed from the document await: the RecordInfo arrives as the resume value
                // rather than as a return value.
                LoadingViewModel viewModel = this.viewModel;
                callbackDeferred = (Deferred) this.input;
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
            // The store write and the config read both resume here with nothing to keep but the
            // saved Deferred.
            case 3:
                callbackDeferred = (Deferred) this.input;
                GeneralUtils.throwIfFailure(receiveShared);
                break;
            case 4:
                // Resumed from the ad await. The Boolean outcome is ignored and the animator is
                // adjusted either way.
                GeneralUtils.throwIfFailure(receiveShared);
                int i4 = LoadingPageActivity.DEFAULT_VALUE;
                UiUtils.adjustProgressAnimator(pdfLoad.getViewModel().progressAnimator);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        // Wait for the ad callback before finishing the progress animation
        this.input = null;
        this.state = 4;
        // A result returned without suspending is handled inline with the same animator call that
        // case 4 makes.
        if (callbackDeferred.await(this) != coroutineSingletons) {
            int i5 = LoadingPageActivity.DEFAULT_VALUE;
            UiUtils.adjustProgressAnimator(pdfLoad.getViewModel().progressAnimator);
            return Unit.INSTANCE;
        }

        return coroutineSingletons;
    }
}
