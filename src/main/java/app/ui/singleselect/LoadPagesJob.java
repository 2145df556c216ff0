/*
 * Coroutine body that reads a list from FlowStore.DEFAULT and keeps the RecordInfo entries allowed
 * by the view model's mode. It copies and sorts them and swaps them into the activity's adapter.
 * It runs as a two-state machine: label 0 starts the load and may suspend, label 1 resumes with
 * the loaded value, and each step first rethrows a failed result. The adapter, its item list and
 * the two views whose visibility it sets all belong to the activity.
 */
package app.ui.singleselect;

import kotlinx.coroutines.CoroutineScope;

import com.pelvivik.scanner.ui.select.singleselect.SingleSelectPageActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.binding.ListBinding;
import app.pdfviewer.LambdaComparator;
import app.config.CombinerFunction;
import app.data.RecordInfo;
import app.gallery.list.MultiTypeAdapter;
import app.pdf.files.FlowStore;
import kotlin.collections.CollectionsKt;

import support.GeneralUtils;
import app.util.UiUtils;

import common.StringDecoder;

/**
 * Loads the stored page list, keeps the pages that match the view model's
 * mode, sorts them into the adapter and shows either the list or the empty view.
 */
public final class LoadPagesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point of the state machine: 0 before the load, 1 after it.
     */
    public int label;
    public final SingleSelectPageActivity activity;

    public LoadPagesJob(SingleSelectPageActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a fresh job for the same activity; the scope argument is ignored.
        return new LoadPagesJob(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // Kotlin's entry point: it creates a new instance and runs it from label 0, with Unit as
        // the first result.
        return ((LoadPagesJob) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        SingleSelectPageActivity singleSelectPageActivity;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            GeneralUtils.throwIfFailure(obj);
            FlowStore store = FlowStore.DEFAULT;
            String strE = StringDecoder.decode("");
            // Set before the suspending call, so that when the store resumes this continuation,
            // execution enters the label-1 branch.
            this.label = 1;
            obj = store.load(strE, this);
            if (obj == suspended) {
                return suspended;
            }
        } else if (i != 1) {
            // Any other label means the continuation was resumed in a state this machine does not
            // have.
            throw new IllegalStateException(StringDecoder.decode(""));
        } else {
            GeneralUtils.throwIfFailure(obj);
        }
        // hidden text, empty here: other jobs' messages (a saved page's pair) come under the same key
        List storedList = obj instanceof List ? (List) obj : null;
        // A result that is not a List leaves the adapter and both views untouched.
        if (storedList != null) {
            ArrayList allItems = new ArrayList();
            Iterator it = storedList.iterator();
            while (true) {
                boolean hasNext = it.hasNext();
                singleSelectPageActivity = this.activity;
                if (!hasNext) {
                    break;
                }
                RecordInfo page = (RecordInfo) it.next();
                int defaultPosition = SingleSelectPageActivity.defaultPosition;
                // Mode 2 keeps only completed pages, mode 1 keeps only pages that are not
                // completed, and any other mode keeps every page. For example, with A completed
                // and B not, mode 2 shows A, mode 1 shows B and mode 0 shows both.
                if (singleSelectPageActivity.getViewModel().mode == 2
                        ? !page.completed
                        : singleSelectPageActivity.getViewModel().mode == 1 && page.completed) {
                    continue;
                }
                // Each kept page goes in through RecordInfo.copyOf rather than as the loaded
                // object.
                allItems.add(RecordInfo.copyOf(page));
            }
            CombinerFunction combinerFunction = new CombinerFunction(3);
            LambdaComparator comparator = new LambdaComparator(combinerFunction, 8);
            // Sorted before the adapter sees the list, with a comparator built from the fixed
            // arguments shown.
            CollectionsKt.sortWith(allItems, comparator);
            MultiTypeAdapter pageAdapter = singleSelectPageActivity.adapter;
            List list = pageAdapter.items;
            // The adapter's own list is cleared and refilled in place before notifyDataSetChanged,
            // so anything holding a reference to that list sees the new contents.
            list.clear();
            list.addAll(allItems);
            pageAdapter.notifyDataSetChanged();
            // The list view gets the non-empty flag and the header view gets the empty flag, so
            // the two are driven by opposite values.
            boolean flagEmpty = allItems.isEmpty();
            int defaultPosition2 = UiUtils.visibilityOf(!flagEmpty);
            ((ListBinding) singleSelectPageActivity.getBinding()).recyclerView.setVisibility(defaultPosition2);
            ((ListBinding) singleSelectPageActivity.getBinding()).listHeader.root.setVisibility(UiUtils.visibilityOf(flagEmpty));
        }
        return Unit.INSTANCE;
    }
}
