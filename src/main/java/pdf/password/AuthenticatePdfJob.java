/*
 * Coroutine body that checks a password against an open PDF and, if it is accepted, saves the
 * document to outputPath. The result goes to callback as true or false. There is no suspension
 * point, so the whole job runs in one invokeSuspend call. A missing document counts as a rejected
 * password, and any exception reports false. After the try block, outputPath is passed to
 * FileUtils.scanFiles whatever the outcome.
 */
package pdf.password;

import app.pdf.files.FileUtils;

import strings.StringDecoder;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AuthenticatePdfJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String outputPath;
    public final String password;
    public final FileHandle request;
    public final Function1 callback;

    public AuthenticatePdfJob(
        FileHandle request,
        String password,
        Function1 callback,
        String path,
        Continuation continuation
    ) {
        super(2, continuation);
        this.request = request;
        this.password = password;
        this.callback = callback;
        this.outputPath = path;
    }

    @Override
    public Continuation create(
        Object value,
        Continuation continuation
    ) {
        return new AuthenticatePdfJob(request, password, callback, outputPath, continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((AuthenticatePdfJob) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        FileHandle pdf = this.request;
        kotlin.ResultKt.throwOnFailure($result);
        try {
            var doc = pdf.document;
            boolean passwordAccepted;
            final int authenticated;

            // A null document gives 0, the same result as a rejected password.
            if (doc == null) {
                authenticated = 0;
            } else {
                passwordAccepted = doc.authenticatePassword(password);
                authenticated = passwordAccepted ? 1 : 0;
            }

            if (authenticated == 0) {
                // A rejected password reports false and skips saving, so outputPath is not
                // written.
                this.callback.invoke(Boolean.FALSE);
                StringDecoder.decode("");
            } else {
                var pdfDoc = pdf.document;

                // Authentication used the same field, but it is checked again before saving.
                if (pdfDoc != null) {
                    pdfDoc.save(outputPath, StringDecoder.decode("") + this.password + StringDecoder.decode(""));
                }

                StringDecoder.decode("");
                this.callback.invoke(Boolean.TRUE);
            }
        } catch (Exception e) {
            // Any exception from authentication or saving ends as false, not a failed coroutine.
            e.printStackTrace();
            var tag = pdf.tag;
            StringDecoder.decode("");
            e.getMessage();
            this.callback.invoke(Boolean.FALSE);
        }

        // Runs after every outcome, even when nothing was written.
        FileUtils.scanFiles(new String[] {outputPath});
        return Unit.INSTANCE;
    }
}
