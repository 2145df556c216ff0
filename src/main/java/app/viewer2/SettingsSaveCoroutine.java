package app.viewer2;

import ci.CoroutineScope;
import kh.Continuation;
import gh.Unit;
import lh.CoroutineSingletons;
import mh.SuspendLambda;
import pdfcache.PdfDatabaseHolder;
import pdfcache.SessionRecord;
import strings.StringDecoder;
import sh.Function2;
import support.GeneralUtils;

public final class SettingsSaveCoroutine extends SuspendLambda implements Function2 {
    public int label;
    public final SessionRecord settings;

    public SettingsSaveCoroutine(SessionRecord sessionRecord, Continuation continuation) {
        super(2, continuation);
        this.settings = sessionRecord;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SettingsSaveCoroutine(this.settings, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingsSaveCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            GeneralUtils.throwIfFailure(obj);
        } else {
            GeneralUtils.throwIfFailure(obj);
            PdfDatabaseHolder pdfDatabaseHolder = PdfDatabaseHolder.instance;
            this.label = 1;
            if (pdfDatabaseHolder.save(this.settings, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
