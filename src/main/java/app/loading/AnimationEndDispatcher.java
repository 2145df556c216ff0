/*
 * Routes the end of an animation to one of several view models, picked by the kind given at
 * construction, so one listener class serves the loading, merging, splitting and welcome screens.
 * Kinds 0, 1 and 2 each launch one coroutine in the target's viewModelScope. Any other kind first
 * logs an analytics event built from two welcome values and then launches a job on the welcome
 * model. Only onAnimationEnd acts; start, cancel and repeat do nothing. Each branch casts the
 * target, so it must be the class that its kind expects.
 */
package app.loading;

import android.animation.Animator;

import androidx.lifecycle.ViewModel;

import ads.AdType;

import analytics.Analytics;

import merging.AnimationEndCoroutine;
import merging.MergingViewModel;

import app.split.coroutines.EmitTrueCoroutine;

import app.split.coroutines.SplittingViewModel;

import kotlinx.coroutines.BuildersKt;

import kotlin.Pair;

import strings.StringDecoder;

import welcome.FlowTriggerJob;

import welcome.WelcomeViewModel;

public final class AnimationEndDispatcher implements Animator.AnimatorListener {
    /**
     * Selects the branch in onAnimationEnd: 0 is loading, 1 is merging, 2 is splitting, and any
     * other value is welcome.
     */
    public final int kind;
    /**
     * Cast to the concrete view model that the kind expects. A mismatched pair fails with
     * ClassCastException only when the animation ends, not at construction.
     */
    public final ViewModel target;

    public AnimationEndDispatcher(ViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationStart(Animator animation) {}

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {

            // Fallback branch, reached for every kind other than 0, 1 and 2. For example, kind 3
            // or -1 lands here.
            default: {
                String name = StringDecoder.decode("");
                AdType type = AdType.WELCOME;
                Pair[] pairs = new Pair[2];
                String key1 = StringDecoder.decode("");
                WelcomeViewModel viewModel = (WelcomeViewModel) target;
                String primaryValue = viewModel.firstEventValue;
                pairs[0] = new Pair(key1, primaryValue);
                String key2 = StringDecoder.decode("");
                String secondaryValue = viewModel.secondEventValue;
                pairs[1] = new Pair(key2, secondaryValue);
                // The event is logged before the welcome job launches, so both values are read as
                // they stand at animation end.
                Analytics.logEvent(name, type, kotlin.collections.MapsKt.mapOf(pairs), 8);

                // Launched in viewModelScope, so the job is cancelled when the welcome model is
                // cleared.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope((WelcomeViewModel) target), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FlowTriggerJob((WelcomeViewModel) target, null));
                return;
            }

            case 0: {
                // Starts the coroutine that emits TRUE into the loading model's events flow.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope((LoadingViewModel) target), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FlowEmitCoroutine((LoadingViewModel) target, null));
                return;
            }

            case 2: {
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope((SplittingViewModel) target), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EmitTrueCoroutine((SplittingViewModel) target, null));
                return;
            }

            case 1: {
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope((MergingViewModel) target), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AnimationEndCoroutine((MergingViewModel) target, null));
                return;
            }
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {}

    @Override
    public final void onAnimationRepeat(Animator animation) {}
}
