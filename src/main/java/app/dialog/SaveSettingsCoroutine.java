/*
 * Suspend lambda that copies name and value into a SessionRecord and saves the record through
 * PdfDatabaseHolder.saveRecord. label marks the resume point: 0 writes the fields and starts the
 * save, 1 resumes after a suspended save, and any other value throws. create builds a fresh
 * instance with the same captured record and strings, and invoke runs it from the start with Unit.
 */
package app.dialog;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import support.GeneralUtils;
import pdfcache.PdfDatabaseHolder;
import pdfcache.SessionRecord;
import strings.StringDecoder;

public final class SaveSettingsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 before the first run. It is set to 1 just before the save, so resuming after suspension
     * skips the field writes.
     */
    public int label;
    public final SessionRecord settings;
    public final String name;
    public final String value;

    public SaveSettingsCoroutine(SessionRecord sessionRecord, String str, String str2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.settings = sessionRecord;
        this.name = str;
        this.value = str2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SaveSettingsCoroutine(this.settings, this.name, this.value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveSettingsCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                // obj carries a Result from the caller, and a failure is rethrown before anything
                // is written.
                GeneralUtils.throwIfFailure(obj);
                String str = this.name;
                SessionRecord sessionRecord = this.settings;
                // name is stored as summary and value as title.
                sessionRecord.summary = str;
                sessionRecord.title = this.value;
                PdfDatabaseHolder pdfDatabaseHolder = PdfDatabaseHolder.INSTANCE;
                this.label = 1;
                // If saveRecord suspends, the marker is passed back up, and invokeSuspend is later
                // called again with the save's result, landing in case 1.
                if (pdfDatabaseHolder.saveRecord(sessionRecord, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                // Here obj is the outcome of the save, and a failed save is rethrown instead of
                // returning Unit.
                GeneralUtils.throwIfFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        return Unit.INSTANCE;
    }
}
