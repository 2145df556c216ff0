package app.recyclebin;

import app.companion.RecycleBinCompanion;
import app.support.Texts;
import app.trash.DeleteResultCallback;
import app.trash.TrashManager;
import app.trashlist.TrashItem;

import ci.w;

import com.amaze.trashbin.TrashBin;
import com.amaze.trashbin.TrashBinFile;
import com.ironsource.sdk.controller.a0_2;
import com.pelvivik.scanner.ui.recycle.RecycleBinActivity;

import gh.y_2;

import java.util.ArrayList;
import java.util.List;

import kh.e_2;

import mh.g_2;

import sh.p_2;

public final class DeletePermanentlySuspend extends g_2 implements p_2 {
    public final RecycleBinActivity activity;
    public final List trashFiles;

    public DeletePermanentlySuspend(RecycleBinActivity recycleBinActivity, List list, e_2 continuation) {
        super(2, continuation);
        this.activity = recycleBinActivity;
        this.trashFiles = list;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new DeletePermanentlySuspend(this.activity, this.trashFiles, continuation);
    }

    @Override // sh.p_2
    public final Object invoke(Object obj, Object obj2) {
        DeletePermanentlySuspend task = (DeletePermanentlySuspend) create((w) obj, (e_2) obj2);
        y_2 unit = y_2.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        lh.a_2 suspended = lh.a_2.COROUTINE_SUSPENDED;
        a9.w.E(obj);
        TrashManager trashManager = TrashManager.INSTANCE;
        RecycleBinCompanion companion = RecycleBinActivity.Companion;
        this.activity.getViewModel();
        ArrayList<TrashBinFile> list = new ArrayList<>();
        List trashItems = this.trashFiles;
        for (TrashItem item : (List<TrashItem>) trashItems) {
            list.add(item.file);
        }
        a0_2 onResult = new a0_2(trashItems, 10);
        trashManager.getClass();
        Object result;
        if (list.isEmpty()) {
            result = hh.p_2.a;
        } else {
            ArrayList arrayList = new ArrayList();
            result = arrayList;
            TrashBin bin = TrashManager.getTrashBin();
            if (bin != null) {
                bin.deletePermanently(list, new DeleteResultCallback(arrayList), false);
            }
            Texts.get("");
            list.size();
            Texts.get("");
            arrayList.size();
        }
        onResult.invoke(result);
        return y_2.a;
    }
}
