/*
 * Removes one record from the activity adapter's item list and sends a single-item removal notice
 * at the index it held. It has no suspension points, so it finishes in one invokeSuspend call. It
 * changes RecyclerView state, which is why RemovePageLauncherJob runs it through withContext on
 * the main dispatcher.
 */
package app.ui.singleselect;

import kotlinx.coroutines.CoroutineScope;

import com.pelvivik.scanner.ui.select.singleselect.SingleSelectPageActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

import app.data.RecordInfo;
import app.gallery.list.MultiTypeAdapter;

import support.GeneralUtils;

/**
 * Remove a single row from the adapter and notify the adapter.
 */
public final class RemovePageFromListJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SingleSelectPageActivity activity;
    public final RecordInfo page;

    public RemovePageFromListJob(SingleSelectPageActivity activity, RecordInfo page, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.page = page;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        return ((RemovePageFromListJob) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemovePageFromListJob(this.activity, this.page, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailure(obj);
        MultiTypeAdapter pageAdapter = this.activity.adapter;
        List list = pageAdapter.items;
        RecordInfo fileInfo = this.page;
        // The index is taken before removal because remove(Object) reports only success, while the
        // notice needs the position. With duplicates, remove drops the first match, which is the
        // one at this index.
        int indexOf = list.indexOf(fileInfo);
        // If the record is absent, the list is left unchanged and the adapter is not notified.
        if (indexOf != -1 && list.remove(fileInfo)) {
            pageAdapter.notifyItemRangeRemoved(indexOf, 1);
        }
        return Unit.INSTANCE;
    }
}
