/*
 * Publishes to the owner's pagesFlow the trash bin entries whose deleted-path file still exists on
 * disk. On the first run it reads the trash bin from TrashBinConfigProvider, filters the
 * metadata's files, sets step to 1 and emits the result. If emit suspends, the method returns
 * COROUTINE_SUSPENDED and is resumed at step 1, where it only rethrows a failure before returning
 * Unit.
 */
package app.pdfviewer;

import kotlinx.coroutines.CoroutineScope;

import com.amaze.trashbin.TrashBin;
import com.amaze.trashbin.TrashBinFile;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import support.GeneralUtils;

import trash.TrashBinConfigProvider;

import strings.StringDecoder;

public final class ExistingTrashCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public int step;
    public final DocumentViewModel owner;

    public ExistingTrashCoroutine(DocumentViewModel documentViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = documentViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExistingTrashCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExistingTrashCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.step;
        if (i != 0) {
            if (i == 1) {
                GeneralUtils.throwIfFailure(obj);
            } else {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
        } else {
            GeneralUtils.throwIfFailure(obj);
            MutableSharedFlow flow = this.owner.pagesFlow;

            // Keep only the trashed files that still exist on disk
            TrashBinConfigProvider.companion.getClass();
            // When getTrashBin returns null the list stays empty, and that empty list is still
            // emitted, so collectors receive an update either way.
            ArrayList arrayList = new ArrayList();
            TrashBin trashBin = TrashBinConfigProvider.getTrashBin();
            if (trashBin != null) {
                Iterator it = trashBin.getTrashBinMetadata().getFiles().iterator();
                while (it.hasNext()) {
                    TrashBinFile trashBinFile = (TrashBinFile) it.next();
                    // The bin's config is needed to resolve each entry's deleted path; an entry is
                    // kept only if that path exists, e.g. of three entries with one file removed
                    // outside the app, two are emitted.
                    String deletedPath = trashBinFile.getDeletedPath(trashBin.getTrashConfig());
                    if (new File(deletedPath).exists()) {
                        arrayList.add(trashBinFile);
                    }
                }
            }
            // Set before emit so that, if emit suspends, the resume skips the filtering and just
            // finishes.
            this.step = 1;

            if (flow.emit(arrayList, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
