package pdf.password;

import app.pdf.files.FileUtils;

import strings.StringDecoder;

import gh.y_2;

import kh.e_2;

import mh.g_2;

import sh.l_2;
import sh.p_2;

public final class AuthenticatePdfJob extends g_2 implements p_2 {

    public final String outputPath;
    public final String password;
    public final FileHandle request;
    public final l_2 callback;

    public AuthenticatePdfJob(
        FileHandle request,
        String password,
        l_2 callback,
        String path,
        e_2 continuation
    ) {
        super(2, continuation);
        this.request = request;
        this.password = password;
        this.callback = callback;
        this.outputPath = path;
    }

    @Override
    public e_2 create(
        Object value,
        e_2 continuation
    ) {
        return new AuthenticatePdfJob(request, password, callback, outputPath, continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((AuthenticatePdfJob) create(p1, (e_2) p2)).invokeSuspend(y_2.a);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        FileHandle pdf = this.request;
        a9.w.E($result);
        try {
            var doc = pdf.document;
            boolean passwordAccepted;
            final int authenticated;

            if (doc == null) {
                authenticated = 0;
            } else {
                passwordAccepted = doc.authenticatePassword(password);
                authenticated = passwordAccepted ? 1 : 0;
            }

            if (authenticated == 0) {
                this.callback.invoke(Boolean.FALSE);
                StringDecoder.decode("");
            } else {
                var pdfDoc = pdf.document;

                if (pdfDoc != null) {
                    pdfDoc.save(outputPath, StringDecoder.decode("") + this.password + StringDecoder.decode(""));
                }

                StringDecoder.decode("");
                this.callback.invoke(Boolean.TRUE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            var tag = pdf.tag;
            StringDecoder.decode("");
            e.getMessage();
            this.callback.invoke(Boolean.FALSE);
        }

        FileUtils.scanFiles(new String[] {outputPath});
        return y_2.a;
    }
}
