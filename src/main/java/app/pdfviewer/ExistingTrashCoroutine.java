package app.pdfviewer;

import ci.w;

import com.amaze.trashbin.TrashBin;
import com.amaze.trashbin.TrashBinFile;

import fi.t_2;

import gh.y_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kh.e_2;

import lh.a_2;

import mh.g_2;

import sh.p_2;

import support.GeneralUtils;

import trash.TrashBinConfigProvider;

import strings.StringDecoder;

public final class ExistingTrashCoroutine extends g_2 implements p_2 {

    public int step;
    public final DocumentViewModel owner;

    public ExistingTrashCoroutine(DocumentViewModel documentViewModel, e_2 continuation) {
        super(2, continuation);
        this.owner = documentViewModel;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new ExistingTrashCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExistingTrashCoroutine) create((w) obj, (e_2) obj2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        int i = this.step;
        if (i != 0) {
            if (i == 1) {
                GeneralUtils.throwIfFailure(obj);
            } else {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
        } else {
            GeneralUtils.throwIfFailure(obj);
            t_2 flow = this.owner.pagesFlow;

            // Keep only the trashed files that still exist on disk
            TrashBinConfigProvider.companion.getClass();
            ArrayList arrayList = new ArrayList();
            TrashBin trashBin = TrashBinConfigProvider.getTrashBin();
            if (trashBin != null) {
                Iterator it = trashBin.getTrashBinMetadata().getFiles().iterator();
                while (it.hasNext()) {
                    TrashBinFile trashBinFile = (TrashBinFile) it.next();
                    String deletedPath = trashBinFile.getDeletedPath(trashBin.getTrashConfig());
                    if (new File(deletedPath).exists()) {
                        arrayList.add(trashBinFile);
                    }
                }
            }
            this.step = 1;

            if (flow.a(arrayList, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return y_2.a;
    }
}
