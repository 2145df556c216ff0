package pdf.password;

import app.pdf.files.FileUtils;

import strings.StringDecoder;

import gh.y_2;

import kh.e_2;

import mh.g_2;

import sh.l_2;
import sh.p_2;

public final class SavePdfJob extends g_2 implements p_2 {

    public final FileHandle request;
    public final l_2 callback;
    public final String password;

    public SavePdfJob(
            FileHandle request,
            String password,
            l_2 callback,
            e_2 continuation
    ) {
        super(2, continuation);
        this.request = request;
        this.password = password;
        this.callback = callback;
    }

    @Override
    public e_2 create(
            Object value,
            e_2 continuation
    ) {
        return new SavePdfJob(request, password, callback, continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((SavePdfJob) create(p1, (e_2) p2)).invokeSuspend(y_2.a);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        FileHandle handle = this.request;
        a9.w.E($result);
        try {
            var doc = handle.document;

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

        FileUtils.scanFiles(new String[] {handle.path});
        return y_2.a;
    }
}
