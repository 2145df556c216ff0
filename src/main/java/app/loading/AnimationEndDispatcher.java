package app.loading;

import android.animation.Animator;

import androidx.lifecycle.h1_2;

import ads.AdType;

import analytics.Analytics;

import anim.AnimatedViewModel;
import anim.AnimationEndCoroutine;

import app.split.coroutines.EmitTrueCoroutine;

import app.split.coroutines.SplittingViewModel;

import ci.x_2;

import gh.i_2;

import strings.StringDecoder;

import welcome.FlowTriggerJob;

import welcome.WelcomeViewModel;

public final class AnimationEndDispatcher implements Animator.AnimatorListener {
    public final int kind;
    public final h1_2 target;

    public AnimationEndDispatcher(h1_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationStart(Animator animation) {}

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {

            default: {
                String name = StringDecoder.decode("");
                AdType type = AdType.WELCOME;
                i_2[] pairs = new i_2[2];
                String key1 = StringDecoder.decode("");
                WelcomeViewModel viewModel = (WelcomeViewModel) target;
                String primaryValue = viewModel.firstEventValue;
                pairs[0] = new i_2(key1, primaryValue);
                String key2 = StringDecoder.decode("");
                String secondaryValue = viewModel.secondEventValue;
                pairs[1] = new i_2(key2, secondaryValue);
                Analytics.logEvent(name, type, hh.w.J(pairs), 8);

                x_2.g0(com.bumptech.glide.e_2.n((WelcomeViewModel) target), null, new FlowTriggerJob((WelcomeViewModel) target, null), 3);
                return;
            }

            case 0: {
                x_2.g0(com.bumptech.glide.e_2.n((LoadingViewModel) target), null, new FlowEmitCoroutine((LoadingViewModel) target, null), 3);
                return;
            }

            case 2: {
                x_2.g0(com.bumptech.glide.e_2.n((SplittingViewModel) target), null, new EmitTrueCoroutine((SplittingViewModel) target, null), 3);
                return;
            }

            case 1: {
                x_2.g0(com.bumptech.glide.e_2.n((AnimatedViewModel) target), null, new AnimationEndCoroutine((AnimatedViewModel) target, null), 3);
                return;
            }
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {}

    @Override
    public final void onAnimationRepeat(Animator animation) {}
}
