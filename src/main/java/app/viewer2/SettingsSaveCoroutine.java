/*
 * Writes one SessionRecord through the shared PdfDatabaseHolder instance and completes with Unit
 * once the save has finished. invokeSuspend follows a two-state label scheme: state 0 starts the
 * save and returns the suspended marker if save suspends, and state 1 is where it resumes.
 */
package app.viewer2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import pdfcache.PdfDatabaseHolder;
import pdfcache.SessionRecord;
import strings.StringDecoder;
import app.coroutines.Function2;
import support.GeneralUtils;

public final class SettingsSaveCoroutine extends SuspendLambda implements Function2 {
    public int label;
    /**
     * The record to store; create passes the same reference to each new instance.
     */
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
            // Set before save, so a resumption continues in state 1 and does not write the record
            // a second time.
            this.label = 1;
            if (pdfDatabaseHolder.save(this.settings, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
