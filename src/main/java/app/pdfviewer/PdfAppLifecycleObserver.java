/*
 * Tracks whether the app is in the foreground through lifecycle callbacks: onStart sets
 * PDFApplication.isInitialized to true and onStop sets it to false, while the other four callbacks
 * do nothing. onStop also, only when PDFApplication.isReady is set, clears that flag and restarts
 * the PromoDispatcher job with the application context.
 */
package app.pdfviewer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.promo.DispatcherCoroutine;
import app.promo.PromoDispatcher;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;

import com.pelvivik.scanner.core.PDFApplication;

import app.common.AppContext;

public final class PdfAppLifecycleObserver implements androidx.lifecycle.DefaultLifecycleObserver {

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        PDFApplication.appHelper.getClass();
        PDFApplication.isInitialized = true;
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        PDFApplication.appHelper.getClass();
        PDFApplication.isInitialized = false;
        // Clearing isReady first means a later onStop does not launch again unless something sets
        // isReady in between.
        if (PDFApplication.isReady) {
            PDFApplication.isReady = false;

            PromoDispatcher dispatcher = PromoDispatcher.defaultInstance;
            Context context = AppContext.getContext();
            // Cancel the running job before launching a new one
            Job job = dispatcher.channel;
            if (job != null) {
                job.cancel(null);
            }

            // Starts DispatcherCoroutine on dispatcher.scope with no extra context and default
            // start; the returned Job is kept in channel so the next restart can cancel it.
            dispatcher.channel = BuildersKt.launch(dispatcher.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DispatcherCoroutine(context, dispatcher, null));
        }

    }
}
