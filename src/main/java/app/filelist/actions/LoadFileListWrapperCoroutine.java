/*
 * Moves the file loading onto Dispatchers.IO by running LoadFileListCoroutine inside withContext,
 * and returns Unit only after that block has finished. Label 0 starts the switch, and label 1 is
 * the resume point after withContext suspended, where the resume value is checked with
 * throwIfFailure so that a failure from the inner block surfaces here.
 */
package app.filelist.actions;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import common.StringDecoder;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;
import support.GeneralUtils;

public final class LoadFileListWrapperCoroutine extends SuspendLambda implements Function2 {

    public int label;

    public final List files;
    public final FileListFragment fragment;

    public LoadFileListWrapperCoroutine(List files, FileListFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.files = files;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadFileListWrapperCoroutine(files, fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((LoadFileListWrapperCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = label;

        if (state == 0) {
            GeneralUtils.throwIfFailure(obj);
            CoroutineDispatcher coroutineDispatcher = Dispatchers.getIO();
            // Passing null as the continuation is enough here: withContext calls invoke, and
            // invoke builds a new instance through create with the real completion.
            LoadFileListCoroutine loadFileListCoroutine = new LoadFileListCoroutine(files, fragment, null);
            // Set before calling withContext so that, if it suspends, the later resumption enters
            // the label 1 branch instead of starting the load again.
            label = 1;
            if (BuildersKt.withContext(coroutineDispatcher, loadFileListCoroutine, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (state == 1) {
            GeneralUtils.throwIfFailure(obj);
        } else {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        return Unit.INSTANCE;
    }
}
