package app.startup2;

import android.content.Context;

import app.dialog.PromptDialog;
import app.store.ContextCheck;
import app.support.AppCompanion;
import app.support.Texts;
import app.viewmodel.StartupViewModel;

import ci.f0_2;
import ci.w;
import ci.x_2;

import com.pelvivik.scanner.core.PDFApplication;

import gh.y_2;

import kh.e_2;

import mh.g_2;

import sh.p_2;

import yh.l_2;

public final class PermissionCheckSuspend extends g_2 implements p_2 {
    public final StartupFragment owner;
    public int state;

    public PermissionCheckSuspend(StartupFragment startupFragment, e_2 continuation) {
        super(2, continuation);
        this.owner = startupFragment;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new PermissionCheckSuspend(this.owner, continuation);
    }

    @Override // sh.p_2
    public final Object invoke(Object obj, Object obj2) {
        return ((PermissionCheckSuspend) create((w) obj, (e_2) obj2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        lh.a_2 suspended = lh.a_2.COROUTINE_SUSPENDED;
        int label = this.state;
        StartupFragment startupFragment = this.owner;
        if (label == 0) {
            a9.w.E(obj);
            AppCompanion companion = PDFApplication.appHelper;
            companion.getClass();
            if (PDFApplication.isDebugMode) {
                AppCompanion companion2 = PDFApplication.appHelper;
                companion2.getClass();
                PDFApplication.isDebugMode = false;
                return y_2.a;
            }
            l_2[] properties = StartupFragment.delegatedProperties;
            startupFragment.getViewModel();
            this.state = 1;
            l_2[] viewModelProperties = StartupViewModel.delegatedProperties;
            companion.getClass();
            Context context = AppCompanion.getContext();
            Object result = x_2.P0(this, f0_2.b, new ContextCheck(context, null));
            if (result == suspended) {
                return suspended;
            }
            obj = result;
        } else if (label != 1) {
            throw new IllegalStateException(Texts.get(""));
        } else {
            a9.w.E(obj);
        }
        if (!((Boolean) obj).booleanValue()) {
            PromptDialog onboarding = new PromptDialog();
            onboarding.viewBindingFactory = new d.e_2(onboarding, 4);
            onboarding.show(startupFragment.getParentFragmentManager());
        }
        AppCompanion companion3 = PDFApplication.appHelper;
        companion3.getClass();
        PDFApplication.isDebugMode = false;
        return y_2.a;
    }
}
