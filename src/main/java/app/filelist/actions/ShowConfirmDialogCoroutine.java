/*
 * Coroutine body with no suspension points that asks AdLoader2's default instance to load an ad
 * view in the fragment's activity, handing it an AdCloseCallback that carries the fragment and the
 * showConfirm flag. It returns Unit as soon as the request is made, so it keeps no label state and
 * waits for nothing.
 */
package app.filelist.actions;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;
import app.ads2.AdLoader2;
import app.flow2.AdCloseCallback;
import common.StringDecoder;
import support.GeneralUtils;

public final class ShowConfirmDialogCoroutine extends SuspendLambda implements Function2 {

    public final FileListFragment fragment;
    public final boolean showConfirm;

    public ShowConfirmDialogCoroutine(FileListFragment fileListFragment, boolean showConfirm, Continuation continuation) {
        super(2, continuation);
        this.fragment = fileListFragment;
        this.showConfirm = showConfirm;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowConfirmDialogCoroutine(fragment, showConfirm, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ShowConfirmDialogCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        GeneralUtils.throwIfFailure(obj);
        AdLoader2 adLoader2 = AdLoader2.defaultInstance;
        FileListFragment fileListFragment = fragment;
        // showConfirm is not read here; it only passes through to AdCloseCallback, and the other
        // arguments are the same on every call.
        AdLoader2.loadAdView(adLoader2, fileListFragment.requireActivity(), StringDecoder.decode(""), new AdCloseCallback(fileListFragment, showConfirm, 1), 0, null, null, 56);
        return Unit.INSTANCE;
    }
}
