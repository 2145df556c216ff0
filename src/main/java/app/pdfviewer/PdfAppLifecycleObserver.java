package app.pdfviewer;

import android.content.Context;

import androidx.lifecycle.c0_2;

import app.promo.DispatcherCoroutine;
import app.promo.PromoDispatcher;

import ci.l1_2;
import ci.x_2;

import com.pelvivik.scanner.core.PDFApplication;

import util.AppContext;

public final class PdfAppLifecycleObserver implements androidx.lifecycle.g_2 {

    @Override
    public final void a(c0_2 lifecycleOwner) {
    }

    @Override
    public final void c(c0_2 lifecycleOwner) {
    }

    @Override
    public final void e(c0_2 lifecycleOwner) {
    }

    @Override
    public final void onDestroy(c0_2 lifecycleOwner) {
    }

    @Override
    public final void onStart(c0_2 lifecycleOwner) {
        PDFApplication.appHelper.getClass();
        PDFApplication.isInitialized = true;
    }

    @Override
    public final void onStop(c0_2 lifecycleOwner) {
        PDFApplication.appHelper.getClass();
        PDFApplication.isInitialized = false;
        if (PDFApplication.isReady) {
            PDFApplication.isReady = false;

            PromoDispatcher dispatcher = PromoDispatcher.defaultInstance;
            Context context = AppContext.getContext();
            // Cancel the running job before launching a new one
            l1_2 job = dispatcher.channel;
            if (job != null) {
                x_2.v(job);
            }

            dispatcher.channel = x_2.g0(dispatcher.scope, null, new DispatcherCoroutine(context, dispatcher, null), 3);
        }

    }
}
