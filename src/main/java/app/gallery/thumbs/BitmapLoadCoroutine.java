/*
 * Loads a ThumbnailAdapter's document through ThumbnailAdapter.loadThumbnail as a two-step
 * coroutine. The first run starts the load and may suspend. On resume, the resulting DocumentCore
 * becomes the adapter's loader. When it is non-null, the adapter's count is set to its page count
 * and the list is refreshed on the main thread.
 */
package app.gallery.thumbs;

import android.os.Handler;
import android.os.Looper;

import app.data.RecordInfo;
import app.quarevel.DocumentCore;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;

import strings.StringDecoder;

import support.GeneralUtils;

public final class BitmapLoadCoroutine extends SuspendLambda implements Function2 {

    /**
     * Keeps the adapter across the suspension so the resumed run knows where to store the loader.
     */
    public ThumbnailAdapter target;

    public int label;

    public final ThumbnailAdapter owner;

    public BitmapLoadCoroutine(ThumbnailAdapter owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BitmapLoadCoroutine(this.owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BitmapLoadCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ThumbnailAdapter resultTarget;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // label 0 is the first entry and 1 the resume after loadThumbnail suspended; any other
        // value is an invalid state.
        int label = this.label;
        ThumbnailAdapter adapter = this.owner;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            // Resumed after the thumbnail load suspended
            resultTarget = this.target;
            GeneralUtils.throwIfFailure(result);
        } else {
            GeneralUtils.throwIfFailure(result);
            final RecordInfo source = adapter.source;
            this.target = adapter;
            // Set before the call so that, if loadThumbnail suspends, the next invokeSuspend
            // enters the resume branch.
            this.label = 1;
            result = ThumbnailAdapter.loadThumbnail(adapter, source, adapter.path, this);
            if (result == suspended) {
                return suspended;
            }
            resultTarget = adapter;
        }
        resultTarget.loader = (DocumentCore) result;
        final DocumentCore documentCore = adapter.loader;
        if (documentCore != null) {
            // Posted to the main looper because notifyDataSetChanged must run on the UI thread.
            new Handler(Looper.getMainLooper()).post(() -> { this.owner.count = documentCore.pageCount; this.owner.notifyDataSetChanged(); });
        }
        return Unit.INSTANCE;
    }
}
