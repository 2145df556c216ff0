package app.dialog;

import ci.w;

import gh.y_2;

import support.GeneralUtils;
import pdfcache.PdfDatabaseHolder;
import pdfcache.SessionRecord;
import strings.StringDecoder;

public final class SaveSettingsCoroutine extends mh.g_2 implements sh.p_2 {
    public int label;
    public final SessionRecord settings;
    public final String name;
    public final String value;

    public SaveSettingsCoroutine(SessionRecord sessionRecord, String str, String str2, kh.e_2 continuation) {
        super(2, continuation);
        this.settings = sessionRecord;
        this.name = str;
        this.value = str2;
    }

    @Override
    public final kh.e_2 create(Object obj, kh.e_2 continuation) {
        return new SaveSettingsCoroutine(this.settings, this.name, this.value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveSettingsCoroutine) create((w) obj, (kh.e_2) obj2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        lh.a_2 coroutineSingletons = lh.a_2.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                GeneralUtils.throwIfFailure(obj);
                String str = this.name;
                SessionRecord sessionRecord = this.settings;
                sessionRecord.summary = str;
                sessionRecord.title = this.value;
                PdfDatabaseHolder pdfDatabaseHolder = PdfDatabaseHolder.INSTANCE;
                this.label = 1;
                if (pdfDatabaseHolder.saveRecord(sessionRecord, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                GeneralUtils.throwIfFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        return y_2.a;
    }
}
