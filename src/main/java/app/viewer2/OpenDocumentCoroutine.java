/*
 * Hands a file handle, a record and a path to the activity as a ResultCallback task. It never
 * suspends: invokeSuspend builds the callback, passes it to launchTask and returns Unit, so invoke
 * also returns that Unit straight away. create copies all three captured values and the activity
 * into a fresh instance, so each start works on the same inputs.
 */
package app.viewer2;

import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity;

import app.data.RecordInfo;
import app.filelist.actions.ResultCallback;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import pdf.password.FileHandle;
import app.coroutines.Function2;
import support.GeneralUtils;

public final class OpenDocumentCoroutine extends SuspendLambda implements Function2 {
    public final PdfViewerPageActivity activity;
    public final FileHandle info;
    public final RecordInfo request;
    /**
     * Passed on to ResultCallback unchanged, together with the handle, the record and the constant
     * 5.
     */
    public final String path;

    public OpenDocumentCoroutine(PdfViewerPageActivity pdfViewerPageActivity, FileHandle fileHandle, RecordInfo recordInfo, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = pdfViewerPageActivity;
        this.info = fileHandle;
        this.request = recordInfo;
        this.path = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenDocumentCoroutine(this.activity, this.info, this.request, this.path, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenDocumentCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        GeneralUtils.throwIfFailure(obj);
        PdfViewerPageActivity pdfViewerPageActivity = this.activity;
        FileHandle fileHandle = this.info;
        RecordInfo recordInfo = this.request;
        String str = this.path;
        ResultCallback resultCallback = new ResultCallback(fileHandle, pdfViewerPageActivity, recordInfo, str, 5);
        int i = PdfViewerPageActivity.DEFAULT_PAGE;
        // The callback is handed to launchTask and is not invoked here; this body ends right after
        // that call.
        pdfViewerPageActivity.launchTask(resultCallback);
        return Unit.INSTANCE;
    }
}
