/*
 * Wraps one suspend call, OfficeIdleHider on the viewer activity, as a coroutine body that can be
 * started with a scope and a continuation. create builds a fresh instance for each start, so label
 * begins at 0, and invoke runs it with Unit.
 */
package app.viewer;

import com.pelvivik.scanner.ui.viewer.office.OfficeViewerPageActivity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import support.GeneralUtils;

// Started with the loading dialog: after the viewer's idle delay the dialog is hidden (OfficeIdleHider).
public final class LoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final OfficeViewerPageActivity activity;

    public LoadingCoroutine(OfficeViewerPageActivity officeViewerPageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = officeViewerPageActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadingCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadingCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // A nonzero label means this is the resume after OfficeIdleHider suspended; the only work
        // left is to rethrow a failed result and finish.
        if (this.label != 0) {
            GeneralUtils.throwIfFailure(obj);
            return unit;
        }
        GeneralUtils.throwIfFailure(obj);
        // label is set before the call so that the resume takes the branch above instead of
        // calling OfficeIdleHider a second time.
        this.label = 1;
        Object result = OfficeIdleHiderKt.OfficeIdleHider(this.activity, this);
        // Returning COROUTINE_SUSPENDED tells the caller to wait for the continuation to be
        // resumed.
        if (result == suspended) {
            return suspended;
        }
        return unit;
    }
}
