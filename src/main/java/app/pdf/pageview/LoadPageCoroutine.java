/*
 * Loads a page's size for PageAdapter and caches it. It runs LoadPageSizeCoroutine on the IO
 * dispatcher, then back in the caller's context shows the page if the target view still displays
 * that index. It stores the size, or null on failure, in the adapter's tileCache under the index.
 * The map and the boxed key are saved in L$0 and L$1 before withContext suspends, and label tells
 * the first entry (0) from the resume (1).
 */
package app.pdf.pageview;

import android.graphics.PointF;

import strings.StringDecoder;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineDispatcher;

import java.util.LinkedHashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadPageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $index;
    public LinkedHashMap L$0;
    public Integer L$1;
    public int label;
    public final PageAdapter this$0;
    public final PdfPageView view;

    public LoadPageCoroutine(PageAdapter pageAdapter, int index, PdfPageView pdfPageView, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pageAdapter;
        this.$index = index;
        this.view = pdfPageView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadPageCoroutine(this.this$0, this.$index, this.view, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadPageCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        PointF pageSize = null;
        int index = this.$index;
        Integer key;
        LinkedHashMap linkedHashMap;
        if (state != 0) {
            if (state != 1) {
                // Any label other than 0 or 1 means the continuation was resumed in an invalid
                // state.
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            key = this.L$1;
            linkedHashMap = this.L$0;
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            PageAdapter pageAdapter = this.this$0;
            linkedHashMap = pageAdapter.tileCache;
            key = new Integer(index);
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            LoadPageSizeCoroutine loadPageSizeCoroutine = new LoadPageSizeCoroutine(pageAdapter, index, null);
            this.L$0 = linkedHashMap;
            this.L$1 = key;
            this.label = 1;
            obj = BuildersKt.withContext(dispatcher, loadPageSizeCoroutine, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        PointF loaded = (PointF) obj;
        if (loaded != null) {
            PdfPageView pdfPageView = this.view;
            // The adapter recycles views, so by the time the size arrives this view may show
            // another page; only a view still on this index is updated.
            if (pdfPageView.getCurrentPage() == index) {
                pdfPageView.showPage(index, loaded);
            }
            pageSize = loaded;
        }
        // A null entry is stored too; get returns null for it just as for a missing key, so
        // PageAdapter loads that page again on its next getView.
        linkedHashMap.put(key, pageSize);
        return Unit.INSTANCE;
    }
}
