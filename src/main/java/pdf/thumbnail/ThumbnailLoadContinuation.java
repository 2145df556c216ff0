/*
 * Coroutine that opens the adapter's document and then refreshes the list. It opens from the
 * record when one is set, otherwise from the Uri, and both paths pass the adapter's file name. The
 * result is stored in `documentSource`. After that, the item count is set to the page count and
 * the data set is notified on the main looper. The label tells which open call a resume came from,
 * and `suspendedOwner` carries the adapter to assign to across the suspension.
 */
package pdf.thumbnail;

import kotlin.ResultKt;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import kotlinx.coroutines.CoroutineScope;

import app.data.RecordInfo;


import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.quarevel.DocumentCore;

import kotlin.jvm.functions.Function2;

import strings.StringDecoder;

public final class ThumbnailLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Kept across a suspension so that the resumed run knows which adapter gets the opened
     * document.
     */
    public PageThumbnailAdapter suspendedOwner;
    /**
     * 0 means not started, 1 means waiting on the record-based open and 2 means waiting on the
     * Uri-based open.
     */
    public int label;
    public final PageThumbnailAdapter owner;

    public ThumbnailLoadContinuation(PageThumbnailAdapter owner, Continuation c) {
        super(2, c);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation c) {
        return new ThumbnailLoadContinuation(owner, c);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ThumbnailLoadContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        PageThumbnailAdapter owner = this.owner;
        PageThumbnailAdapter target;
        // Both resume labels handle the result the same way: it is the opened DocumentCore.
        if (i != 0) {
            if (i != 1 && i != 2) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            target = this.suspendedOwner;
            ResultKt.throwOnFailure(result);
            target.documentSource = (DocumentCore) result;
        } else {
            ResultKt.throwOnFailure(result);
            RecordInfo page = owner.page;
            String str_pass = owner.fileName;
            Object result2;
            // The record takes priority over the Uri. If neither is set, no open happens and
            // `documentSource` keeps its earlier value.
            if (page != null) {
                this.suspendedOwner = owner;
                this.label = 1;
                result2 = PageThumbnailAdapter.openDocumentFromPage(owner, page, str_pass, this);
                if (result2 == coroutine_suspended) {
                    return coroutine_suspended;
                }
                // This branch runs when the open finished without suspending, so its result is
                // assigned directly.
                target = owner;
                target.documentSource = (DocumentCore) result2;
            } else {
                Uri d = owner.uri;
                if (d != null) {
                    this.suspendedOwner = owner;
                    this.label = 2;
                    result2 = PageThumbnailAdapter.openDocumentFromUri(owner, owner.context, d, str_pass, this);
                    if (result2 == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    target = owner;
                    target.documentSource = (DocumentCore) result2;
                }
            }
        }
        // This reads `documentSource` even if no open ran here, so a document that is already open
        // still triggers a refresh.
        DocumentCore docSource = owner.documentSource;
        if (docSource != null) {
            // The update is posted to the main looper so that the adapter is changed on the main
            // thread whatever dispatcher ran this. For example, a 12-page document gives 12 rows.
            new Handler(Looper.getMainLooper()).post(() -> { owner.itemCount = docSource.pageCount; owner.notifyDataSetChanged(); });
        }
        return Unit.INSTANCE;
    }
}
