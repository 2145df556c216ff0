/*
 * Reads one page's size from PageAdapter's DocumentCore, for LoadPageCoroutine to run on the IO
 * dispatcher. It loads the page at $index and returns its width and height as a PointF, or null if
 * loading threw any Exception.
 */
package app.pdf.pageview;

import android.graphics.PointF;

import app.quarevel.DocumentCore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadPageSizeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $index;
    public final PageAdapter $view;

    public LoadPageSizeCoroutine(PageAdapter pageAdapter, int index, Continuation continuation) {
        super(2, continuation);
        this.$view = pageAdapter;
        this.$index = index;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadPageSizeCoroutine(this.$view, this.$index, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadPageSizeCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PointF pageSize;
        try {
            DocumentCore document = this.$view.document;
            int index = this.$index;
            // Holding the document's lock keeps loadPage and the reads of pageWidth and pageHeight
            // together, so other code locking the document cannot load another page between them.
            synchronized (document) {
                document.loadPage(index);
                pageSize = new PointF(document.pageWidth, document.pageHeight);
            }
        } catch (Exception e) {
            // Null tells LoadPageCoroutine that the size is unknown.
            pageSize = null;
        }
        return pageSize;
    }
}
