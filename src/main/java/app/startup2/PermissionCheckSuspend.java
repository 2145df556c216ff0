/*
 * Startup coroutine with two outcomes. If PDFApplication.isDebugMode is set, it clears the flag
 * and does nothing else. Otherwise it runs ContextCheck with the application context on
 * Dispatchers.IO. When the check yields false, it shows a PromptDialog. Every path that finishes
 * leaves isDebugMode false. State 0 starts the work and state 1 resumes with the check's result.
 */
package app.startup2;

import android.content.Context;

import app.dialog.PromptDialog;
import app.store.ContextCheck;
import app.support.AppCompanion;
import app.support.Texts;
import app.viewmodel.StartupViewModel;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import com.pelvivik.scanner.core.PDFApplication;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;


public final class PermissionCheckSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StartupFragment owner;
    public int state;

    public PermissionCheckSuspend(StartupFragment startupFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = startupFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PermissionCheckSuspend(this.owner, continuation);
    }

    /**
     * Returns the body's result directly, so the caller sees COROUTINE_SUSPENDED or Unit.
     */
    @Override // sh.p_2
    public final Object invoke(Object obj, Object obj2) {
        return ((PermissionCheckSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.state;
        StartupFragment startupFragment = this.owner;
        if (label == 0) {
            kotlin.ResultKt.throwOnFailure(obj);
            AppCompanion companion = PDFApplication.appHelper;
            companion.getClass();
            // The flag therefore skips exactly one run of the check and dialog.
            if (PDFApplication.isDebugMode) {
                AppCompanion companion2 = PDFApplication.appHelper;
                companion2.getClass();
                PDFApplication.isDebugMode = false;
                return Unit.INSTANCE;
            }
            startupFragment.getViewModel();
            // Set before withContext so a resume lands in the label 1 branch, where obj already
            // holds the check's result.
            this.state = 1;
            companion.getClass();
            Context context = AppCompanion.getContext();
            Object result = BuildersKt.withContext(Dispatchers.getIO(), new ContextCheck(context, null), this);
            if (result == suspended) {
                return suspended;
            }
            // An immediate result is copied into obj so both the direct and the resumed path reach
            // the same test below.
            obj = result;
        } else if (label != 1) {
            throw new IllegalStateException(Texts.get(""));
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
        }
        // The check's result must be a Boolean, or the cast fails; the prompt appears only for
        // false.
        if (!((Boolean) obj).booleanValue()) {
            PromptDialog onboarding = new PromptDialog();
            // The prompt's action shows the how-to dialog for setting the app as the default opener
            onboarding.viewBindingFactory = () -> {
                // Uses the prompt's own parent fragment manager when the action runs, not the
                // startup fragment's.
                new app.dialogs2.ColoredTextDialog().showDialog(onboarding.getParentFragmentManager());
                return Unit.INSTANCE;
            };
            onboarding.show(startupFragment.getParentFragmentManager());
        }
        AppCompanion companion3 = PDFApplication.appHelper;
        companion3.getClass();
        // Cleared whatever the check returned.
        PDFApplication.isDebugMode = false;
        return Unit.INSTANCE;
    }
}
