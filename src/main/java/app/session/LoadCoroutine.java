/*
 * Coroutine body that watches the shared HomeViewModel's counter flow for the host dialog. Each
 * time the flow emits TRUE while the banner is shown, a DismissDelayCoroutine is launched in the
 * host's lifecycle scope and runs once the host is resumed. invokeSuspend is a two-stage state
 * machine: stage 0 starts collecting, and stage 1 is where a suspended collect resumes. Neither
 * stage yields a normal value, because once collecting ends the body throws.
 */
package app.session;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.flow.FlowCollector;


import app.home.HomeViewModel;

import kotlinx.coroutines.CoroutineScope;


import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.log.Logger;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import strings.StringDecoder;

public final class LoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public int stage;
    public final FeedbackDialogFragment host;

    public LoadCoroutine(FeedbackDialogFragment host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
      public final Continuation create(Object value, Continuation continuation) {
          return new LoadCoroutine(this.host, continuation);
      }

    @Override
      public final Object invoke(Object scope, Object completion) {
          ((LoadCoroutine) create(
                  (CoroutineScope) scope,
                  (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
          return CoroutineSingletons.COROUTINE_SUSPENDED;
      }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.stage) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                Logger log = FeedbackDialogFragment.LOG;
                FeedbackDialogFragment host = this.host;
                HomeViewModel hsm = host.getSharedModel();
                // When the home flag is raised while the guide shows, the guide is placed again
                FlowCollector ar = (value, continuation) -> {
                    // Boolean.TRUE.equals is false for null and for non-Boolean values, so only a
                    // real true can trigger a launch.
                    if (Boolean.TRUE.equals(value) && hsm.getBannerShown()) {
                        LifecycleOwnerKt.getLifecycleScope(host).launchWhenResumed(new DismissDelayCoroutine(host));
                    }
                    return Unit.INSTANCE;
                };
                // Set before collect so that, when collect suspends and later resumes this
                // continuation, invokeSuspend enters case 1.
                this.stage = 1;
                if (hsm.counter.collect(ar, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows the failure that collect resumed with, if any.
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(
                        StringDecoder.decode(""));
        }
        throw new kotlin.KotlinNothingValueException();
    }
}
