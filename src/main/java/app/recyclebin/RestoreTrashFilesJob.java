/*
 * Restores a set of trashed items and passes the outcome to a RestoreResultHandler. The items'
 * file fields are gathered in order. The trash bin obtained from TrashBinConfigProvider then
 * restores them with a TrashBinResultCallback that shares the list later handed to the handler.
 * RestoreTrashFilesLauncher runs this body inside Dispatchers.IO, so from there the handler is
 * invoked in that context.
 */
package app.recyclebin;

import app.recycle.TrashBinItemState;

import kotlinx.coroutines.CoroutineScope;

import com.amaze.trashbin.TrashBin;
import com.pelvivik.scanner.ui.recycle.RecycleBinActivity;

import trash.TrashBinConfigProvider;
import trash.TrashBinResultCallback;

import kotlin.Unit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import common.StringDecoder;


import app.coroutines.Function2;

import support.GeneralUtils;

public final class RestoreTrashFilesJob extends SuspendLambda implements Function2 {
    public final RecycleBinActivity activity;
    /**
     * Elements are cast to TrashBinItemState; the original list, not the extracted files, is what
     * goes to the handler.
     */
    public final List files;
    public final boolean finish;

    public RestoreTrashFilesJob(RecycleBinActivity recycleBinActivity, List list, boolean z, Continuation continuation) {
        super(2, continuation);
        this.activity = recycleBinActivity;
        this.files = list;
        this.finish = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RestoreTrashFilesJob(this.activity, this.files, this.finish, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RestoreTrashFilesJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        GeneralUtils.throwIfFailure(obj);
        TrashBinConfigProvider trashBinConfigProvider = TrashBinConfigProvider.INSTANCE;
        RecycleBinActivity.Companion logger = RecycleBinActivity.Companion;
        RecycleBinActivity recycleBinActivity = this.activity;
        RecycleBinViewModel viewModel = recycleBinActivity.getViewModel();
        List list = this.files;
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // For three items this yields three files in the same order.
            arrayList.add(((TrashBinItemState) it.next()).file);
        }
        RestoreResultHandler restoreResultHandler = new RestoreResultHandler(recycleBinActivity, list, this.finish);
        trashBinConfigProvider.getClass();
        Serializable result;
        // With no files nothing is restored, and the handler receives a new empty list.
        if (arrayList.isEmpty()) {
            result = new ArrayList();
        } else {
            ArrayList restored = new ArrayList();
            result = restored;
            TrashBin trashBin = TrashBinConfigProvider.getTrashBin();
            // When the provider yields no trash bin, restore is skipped and the handler gets the
            // list with nothing added.
            if (trashBin != null) {
                trashBin.restore(arrayList, false, new TrashBinResultCallback(result, 1));
            }
            // These calls' results are discarded and do not affect result.
            StringDecoder.decode("");
            arrayList.size();
            StringDecoder.decode("");
            restored.size();
        }
        // The handler runs in both branches, once per run of this job.
        restoreResultHandler.invoke(result);
        return Unit.INSTANCE;
    }
}
