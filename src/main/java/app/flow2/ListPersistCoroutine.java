/*
 * Scans the given paths on the IO dispatcher and saves each path the scan returns through
 * PdfDatabaseHolder. It then removes the original paths from the repository for the fragment's
 * current file type and refreshes the view model. Progress is kept in label and iterator, so that
 * resuming after a suspension goes on with the next path instead of scanning again.
 */
package app.flow2;

import app.home.HomeViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import pdfcache.PdfDatabaseHolder;
import strings.StringDecoder;
import app.coroutines.Function2;
import support.GeneralUtils;
import app.pdf.files.ScanFilesCoroutine;
import app.pdf.files.FileUtils;

/**
 * Scans the given paths on a background dispatcher, saves every path the scan
 * returns, then removes the paths from the fragment's list and refreshes it.
 */
public final class ListPersistCoroutine extends SuspendLambda implements Function2 {

    public final List paths;

    public final BaseListFragment owner;

    /**
     * Holds the scan results' iterator across each save. When the coroutine resumes at label 2, it
     * continues with the paths not yet saved.
     */
    public Iterator iterator;

    /**
     * 0 means not started, 1 means waiting for the scan, and 2 means waiting for a save. Any other
     * value throws IllegalStateException.
     */
    public int label;

    public ListPersistCoroutine(List paths, BaseListFragment owner, Continuation create) {
        super(2, create);
        this.paths = paths;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object entryHandle, Continuation previous) {
        // Each start gets a fresh instance, so label and iterator never carry over between runs.
        return new ListPersistCoroutine(this.paths, this.owner, previous);
    }

    @Override
    public final Object invoke(Object callContext, Object continuationAtEndOfFinishGc) {
        ListPersistCoroutine lambda = (ListPersistCoroutine) create((CoroutineScope) callContext, (Continuation) continuationAtEndOfFinishGc);
        Unit outcome = Unit.INSTANCE;
        return lambda.invokeSuspend(outcome);
    }

    /**
     * Resume point: {@code label} 0 is the first entry, 1 the return from the
     * scan, 2 the return from saving a path.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Iterator pathIterator;
        switch (this.label) {
            case 0: {
                GeneralUtils.throwIfFailure(result);
                FileUtils fileUtils = FileUtils.DEFAULT;
                // The label is set before withContext. If the scan suspends, the later resume
                // enters case 1 with the scan's list as result.
                this.label = 1;
                fileUtils.getClass();
                ScanFilesCoroutine scan = new ScanFilesCoroutine(this.paths, fileUtils, (Continuation) null);
                Object scanned = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), scan, this);
                if (scanned == suspended) {
                    return suspended;
                }

                result = scanned;
                // The scan finished without suspending, so its list is iterated at once.
                pathIterator = ((Iterable) result).iterator();
                break;
            }
            case 1:
                GeneralUtils.throwIfFailure(result);
                // Resumed from the scan: the result is the scanned list, after any failure has
                // been rethrown.
                pathIterator = ((Iterable) result).iterator();
                break;
            case 2:
                pathIterator = this.iterator;
                GeneralUtils.throwIfFailure(result);
                break;
            default: {
                String message = StringDecoder.decode("");
                throw new IllegalStateException(message);
            }
        }

        while (pathIterator.hasNext()) {
            Object next = pathIterator.next();
            String itPath = (String) next;
            PdfDatabaseHolder database = PdfDatabaseHolder.INSTANCE;
            // Both fields are stored before savePath. If it suspends, this method returns and the
            // local iterator would otherwise be lost. An empty scan result skips the loop
            // entirely.
            this.iterator = pathIterator;
            this.label = 2;

            if (database.savePath(itPath, this) == suspended) {
                return suspended;
            }
        }

        BaseListFragment fragment = this.owner;
        fragment.getViewModel();
        int position = fragment.filterState.fileType;
        // Removes the paths this coroutine was given, not the scan's output. The file type comes
        // from the fragment's filter state.
        HomeViewModel.getRepository().removeFiles(position, this.paths);
        fragment.getViewModel().refreshData();

        return Unit.INSTANCE;
    }
}
