/*
 * Scans the given items on the IO dispatcher with ScanFilesCoroutine, deletes each returned path
 * from the PDF database by name, and then notifies the fragment and removes the original items
 * from the shared DocumentViewModel before refreshing it. The label has three states: 0 starts the
 * scan, 1 resumes with the scanned list, and 2 resumes the delete loop. The iterator field carries
 * the loop position across suspensions.
 */
package app.filelist.actions;

import app.pdf.files.FileUtils;
import app.pdf.files.ScanFilesCoroutine;
import app.pdfviewer.DocumentViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import com.pelvivik.scanner.core.PDFApplication;
import common.StringDecoder;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import pdfcache.PdfDatabaseHolder;
import app.coroutines.Function2;
import support.GeneralUtils;

public final class ProcessFilesCoroutine extends SuspendLambda implements Function2 {

    /**
     * Saved before each delete call so that a resumption in state 2 continues from the next path
     * instead of restarting the list.
     */
    public Iterator iterator;
    public int label;

    public final List items;

    public final FileListFragment fragment;

    public ProcessFilesCoroutine(List list, FileListFragment fileListFragment, Continuation continuation) {
        super(2, continuation);
        this.items = list;
        this.fragment = fileListFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProcessFilesCoroutine(items, fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ProcessFilesCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Iterator iterator = null;
        List list = this.items;
        if (i == 0) {
            GeneralUtils.throwIfFailure(obj);
            FileUtils fileUtils = FileUtils.INSTANCE;

            CoroutineDispatcher coroutineDispatcher = Dispatchers.getIO();
            ScanFilesCoroutine scanFilesCoroutine = new ScanFilesCoroutine(list, fileUtils, null);
            this.label = 1;
            obj = BuildersKt.withContext(coroutineDispatcher, scanFilesCoroutine, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
            // When withContext returns without suspending, obj already holds the scanned list of
            // path strings; state 1 reads the same list from the resume value instead.
            iterator = ((List) obj).iterator();

        } else if (i == 1) {
            GeneralUtils.throwIfFailure(obj);
            iterator = ((List) obj).iterator();

        } else if (i == 2) {
            Iterator it = this.iterator;
            GeneralUtils.throwIfFailure(obj);
            iterator = it;

        } else {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        // Example: a scan yielding "a" and "b" deletes "a"; if that suspends, state 2 picks up the
        // saved iterator and next deletes "b". An empty scan result goes straight to the view
        // model update.
        while (iterator.hasNext()) {
            String filePath = (String) iterator.next();
            PdfDatabaseHolder pdfDatabaseHolder = PdfDatabaseHolder.instance;
            this.iterator = iterator;
            this.label = 2;
            if (PdfDatabaseHolder.getDatabase().deleteByName(filePath, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        PDFApplication.appHelper.getClass();
        DocumentViewModel viewModel = PDFApplication.mainViewModel;
        FileListFragment.onProcessed(fragment);
        // Removes the items originally passed in, not the scanned paths, and only then refreshes
        // the view model.
        viewModel.removeFiles(0, items);
        viewModel.refresh();
        return Unit.INSTANCE;
    }
}
