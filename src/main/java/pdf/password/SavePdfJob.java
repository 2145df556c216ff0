/*
 * Coroutine body that saves a PDF back to its own path, with a save argument built from the
 * password used twice, and reports the outcome through callback. It has no suspension point and
 * does no password check first. Success reports true and any exception reports false. Afterwards
 * the path is passed to FileUtils.scanFiles.
 */
package pdf.password;

import app.pdf.files.FileUtils;

import strings.StringDecoder;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SavePdfJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FileHandle request;
    public final Function1 callback;
    public final String password;

    public SavePdfJob(
            FileHandle request,
            String password,
            Function1 callback,
            Continuation continuation
    ) {
        super(2, continuation);
        this.request = request;
        this.password = password;
        this.callback = callback;
    }

    @Override
    public Continuation create(
            Object value,
            Continuation continuation
    ) {
        return new SavePdfJob(request, password, callback, continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((SavePdfJob) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        FileHandle handle = this.request;
        kotlin.ResultKt.throwOnFailure($result);
        try {
            var doc = handle.document;

            // With no document the save is skipped, yet the callback below still reports true.
            if (doc != null) {
                doc.save(handle.path, StringDecoder.decode("") + this.password + StringDecoder.decode("") + this.password + StringDecoder.decode(""));
            }

            StringDecoder.decode("");
            this.callback.invoke(Boolean.TRUE);
        } catch (Exception e) {
            e.printStackTrace();
            var tag = handle.tag;
            StringDecoder.decode("");
            e.getMessage();
            this.callback.invoke(Boolean.FALSE);
        }

        // Runs after both outcomes, so the path is scanned even when the save threw.
        FileUtils.scanFiles(new String[] {handle.path});
        return Unit.INSTANCE;
    }
}
