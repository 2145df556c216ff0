/*
 * Deletes trash items for good and then reloads the main page list. It gathers the TrashBinFile
 * from each TrashBinItemState and hands them, together with a DeleteResultCallback holding a
 * result list, to the shared TrashBin. Finally it invokes onResult. The body has no suspension
 * point, so invokeSuspend runs to the end in one call, and DeleteAllSuspend runs it on the IO
 * dispatcher.
 */
package app.recyclebin;

import app.companion.RecycleBinCompanion;
import app.support.Texts;
import app.trash.DeleteResultCallback;
import trash.TrashBinConfigProvider;
import app.recycle.TrashBinItemState;

import kotlinx.coroutines.CoroutineScope;

import com.amaze.trashbin.TrashBin;
import com.amaze.trashbin.TrashBinFile;
import com.pelvivik.scanner.core.PDFApplication;
import com.pelvivik.scanner.ui.recycle.RecycleBinActivity;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class DeletePermanentlySuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecycleBinActivity activity;
    public final List trashFiles;

    public DeletePermanentlySuspend(RecycleBinActivity recycleBinActivity, List list, Continuation continuation) {
        super(2, continuation);
        this.activity = recycleBinActivity;
        this.trashFiles = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeletePermanentlySuspend(this.activity, this.trashFiles, continuation);
    }

    /**
     * Ignores the body's return value and always yields Unit.
     */
    @Override // sh.p_2
    public final Object invoke(Object obj, Object obj2) {
        DeletePermanentlySuspend task = (DeletePermanentlySuspend) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        TrashBinConfigProvider trashManager = TrashBinConfigProvider.INSTANCE;
        RecycleBinCompanion companion = RecycleBinActivity.Companion;
        this.activity.getViewModel();
        ArrayList<TrashBinFile> list = new ArrayList<>();
        List trashItems = this.trashFiles;
        // Every element must be a TrashBinItemState; any other type fails with ClassCastException
        // here.
        for (TrashBinItemState item : (List<TrashBinItemState>) trashItems) {
            list.add(item.file);
        }
        // after the delete: read the bin again, the list follows
        kotlin.jvm.functions.Function1 onResult = deleted -> {
            // The deleted list passed in is not read, so the reload happens the same way whatever
            // the outcome.
            PDFApplication.mainViewModel.loadPages();
            return Unit.INSTANCE;
        };
        trashManager.getClass();
        Object result;
        // An empty selection never touches the bin, but onResult still runs below, so the pages
        // reload anyway.
        if (list.isEmpty()) {
            result = kotlin.collections.CollectionsKt.emptyList();
        } else {
            ArrayList arrayList = new ArrayList();
            result = arrayList;
            TrashBin bin = TrashBinConfigProvider.getTrashBin();
            // If no bin is configured nothing is deleted and the result stays the empty arrayList.
            if (bin != null) {
                bin.deletePermanently(list, new DeleteResultCallback(arrayList), false);
            }
            Texts.get("");
            list.size();
            Texts.get("");
            arrayList.size();
        }
        onResult.invoke(result);
        return Unit.INSTANCE;
    }
}
