/*
 * Every action takes its inputs from the two Object fields and casts them to the types that kind
 * expects. SendCallback builds kind 0 with a ThrottledSender and a CountDownLatch and waits on
 * that latch. The other kinds hand the pair to SDK helpers, task completion, intent handling,
 * value storage or thumbnail adapters.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.widget.ImageView;

import com.facebook.internal.j0_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.sdk.controller.v_2;
import com.vungle.ads.f0_2;
import com.vungle.ads.i0_2;
import com.vungle.ads.internal.load.j_2;
import com.vungle.ads.internal.network.t_2;
import com.vungle.ads.internal.ui.m_2;
import com.vungle.ads.internal.x_2;
import com.vungle.ads.internal.y_2;
import com.vungle.ads.n1_2;
import com.vungle.ads.p1_2;
import com.vungle.ads.v1_2;
import com.vungle.ads.x3_2;

import java.io.Serializable;
import java.util.concurrent.CountDownLatch;

import app.callback.ResultListener;
import app.functions.Function1;
import app.functions.Function2;
import app.gallery.thumbs.ThumbnailAdapter;
import app.lang.Holder;
import app.messages.MessageHandler;
import app.quarevel.DocumentCore;
import app.runtime.TransportContext;
import app.runtime.TransportImpl;
import app.runtime.TransportRuntime;
import app.store.ValueStore;
import app.tasks.IntentHandler;
import app.tasks.ResultTask;
import app.transport.Priority;

import db.StringBuilderHelper;

import pdf.thumbnail.PageThumbnailAdapter;

// Runs one of several deferred actions, selected by kind, on the two stored arguments.
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the switch branch in run; values past 23 all reach the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object arg = this.second;
        Object target = this.first;
        // The casts are checked only here, so a kind paired with arguments of the wrong types
        // fails with ClassCastException when run executes, not when the object is built.
        switch (i) {
            case 0: {
                ThrottledSender throttledSender = (ThrottledSender) target;
                CountDownLatch latch = (CountDownLatch) arg;
                try {
                    TransportImpl transport = throttledSender.transport;
                    Priority priority = Priority.HIGHEST;
                    // The field's declared type is TransportImpl, so this test fails only when
                    // transport is null.
                    if (transport instanceof TransportImpl) {
                        TransportContext context = transport.transportContext.withPriority(priority);
                        // Forces an upload on a copy of the transport context raised to HIGHEST
                        // priority.
                        TransportRuntime.getInstance().uploader.upload(context, 1);
                    } else {
                        String tag = j0_2.Q("ForcedSender");
                        if (Log.isLoggable(tag, 5)) {
                            String.format("Expected instance of `TransportImpl`, got `%s`.", transport);
                        }
                    }
                } catch (SQLException unused) {
                }
                // Runs after the SQLException catch, so the latch is released whether the upload
                // succeeds, throws SQLException or is skipped; any other exception skips it and
                // leaves the waiter to time out.
                latch.countDown();
                break;
            }
            case 1: {
                Intent intent = (Intent) arg;
                // Only the intent in second is used; first is ignored for this kind.
                IntentHandler.handle(intent);
                break;
            }
            case 2: {
                ResultTask resultTask = (ResultTask) target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) arg;
                try {
                    // The task gets either compute's value or the exception compute threw, so a
                    // waiting caller is always completed unless an Error escapes.
                    taskCompletionSource.setResult(resultTask.compute());
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
                break;
            }
            case 3:
                IronSourceThreadManager.b((Runnable) target, (CountDownLatch) arg);
                break;
            case 4:
                LevelPlayNativeAd.b((LevelPlayNativeAd) target, (IronSourceError) arg);
                break;
            case 5:
                v_2.i((v_2) target, (String) arg);
                break;
            case 6:
                v_2.r_2.a((v_2.r_2) target, (String) arg);
                break;
            case 7:
                ThumbnailAdapter thumbnailAdapter = (ThumbnailAdapter) target;
                // Copies the document's page count into the adapter before notifying, so observers
                // see the new count when they rebind.
                thumbnailAdapter.count = ((DocumentCore) arg).pageCount;
                thumbnailAdapter.observable.notifyChanged();
                break;
            case 8:
                PageThumbnailAdapter pageThumbnailAdapter = (PageThumbnailAdapter) target;
                // Same as kind 7 but for the PDF page adapter, which stores the count in
                // itemCount.
                pageThumbnailAdapter.itemCount = ((DocumentCore) arg).pageCount;
                pageThumbnailAdapter.observable.notifyChanged();
                break;
            case 9:
                f0_2.b((f0_2) target, (x3_2) arg);
                break;
            case 10:
                i0_2.f((com.vungle.ads.j0_2) target, (x3_2) arg);
                break;
            case 11:
                n1_2.b((v1_2) target, (x3_2) arg);
                break;
            case 12:
                p1_2.a((ImageView) target, (Bitmap) arg);
                break;
            case 13:
                x_2.e((y_2) target, (x3_2) arg);
                break;
            case 14:
                com.vungle.ads.internal.p1_2.c((com.vungle.ads.internal.p1_2) target, (x3_2) arg);
                break;
            case 15:
                // The check on first runs before the holder is passed on, and its use of first
                // ends there.
                StringBuilderHelper.check(target);
                com.vungle.ads.internal.v1_2.a((Holder) arg);
                break;
            case 16:
                com.vungle.ads.internal.load.i_2.a((j_2) target, (Throwable) arg);
                break;
            case 17:
                t_2.b((t_2) target, (String) arg);
                break;
            case 18:
                ValueStore.store((ValueStore) target, (Serializable) arg);
                break;
            case 19:
                com.vungle.ads.internal.platform.b_2.b((com.vungle.ads.internal.platform.b_2) target, (ResultListener) arg);
                break;
            case 20:
                MessageHandler.handle((MessageHandler) target, (String) arg);
                break;
            case 21:
                m_2.c((m_2) target, (WebView) arg);
                break;
            case 22:
                com.vungle.ads.internal.util.d_2.a((Context) target, (com.vungle.ads.internal.util.d_2) arg);
                break;
            case 23:
                com.vungle.ads.internal.util.m_2.a((String) target, (Function1) arg);
                break;
            default:
                // Reached by kind 24 and by any other unlisted kind.
                com.vungle.ads.internal.util.m_2.b((String) target, (Function2) arg);
                break;
        }
    }
}
