/*
 * Coroutine body with no suspension points that hands a file list to
 * TrashBinConfigProvider.loadFiles, together with a MergeActionLambda bound to the fragment and
 * that same list. It runs to completion in one call to invokeSuspend and returns Unit, so it keeps
 * no label state; LoadFileListWrapperCoroutine runs it on the IO dispatcher.
 */
package app.filelist.actions;

import kotlinx.coroutines.CoroutineScope;
import trash.TrashBinConfigProvider;
import app.flow2.MergeActionLambda;
import kotlin.Unit;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;
import support.GeneralUtils;

public final class LoadFileListCoroutine extends SuspendLambda implements Function2 {

    public final List files;
    public final FileListFragment fragment;

    public LoadFileListCoroutine(List files, FileListFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.files = files;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured list and fragment into a fresh instance; this is how invoke gets an
        // instance tied to its own completion.
        return new LoadFileListCoroutine(files, fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((LoadFileListCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailure(obj);
        TrashBinConfigProvider trashBinConfigProvider = TrashBinConfigProvider.INSTANCE;
        List list = files;
        FileListFragment fileListFragment = fragment;

        MergeActionLambda mergeActionLambda = new MergeActionLambda(fileListFragment, list, 3);
        trashBinConfigProvider.getClass();
        TrashBinConfigProvider.loadFiles(list, mergeActionLambda);
        return Unit.INSTANCE;
    }
}
