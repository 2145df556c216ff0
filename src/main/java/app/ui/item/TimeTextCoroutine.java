/*
 * Coroutine that writes a formatted date into the DetailHolder's caption text, using the record's
 * session timestamp when it has one and its start time otherwise. It has no suspension point, so
 * one run of invokeSuspend finishes the work.
 */
package app.ui.item;

import androidx.appcompat.widget.AppCompatTextView;

import app.data.RecordInfo;
import app.ui.binding.TextPanelBinding;
import app.util.FormatUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;

import kotlinx.coroutines.CoroutineScope;

import pdfcache.SessionRecord;

public final class TimeTextCoroutine extends SuspendLambda implements Function2 {
    public final DetailHolder owner;
    public final RecordInfo item;

    public TimeTextCoroutine(DetailHolder panel, RecordInfo item, Continuation continuation) {
        super(2, continuation);
        this.owner = panel;
        this.item = item;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TimeTextCoroutine(this.owner, this.item, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance for the scope and runs it; the return value of invokeSuspend is
        // dropped and Unit is returned.
        TimeTextCoroutine timeTextCoroutine = (TimeTextCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        timeTextCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The binding is fetched when the coroutine runs, not when it was created, so it holds the
        // views current at that time.
        TextPanelBinding textPanelBinding = (TextPanelBinding) this.owner.getBinding();
        RecordInfo item = this.item;
        SessionRecord extras = item.extras;
        Long timestamp;
        long time;
        // prefer the session's timestamp, fall back to the record's start time
        if (extras != null && (timestamp = extras.timestamp) != null) {
            time = timestamp;
        } else {
            time = item.startTime;
        }
        String text = FormatUtils.formatDate(time);
        AppCompatTextView appCompatTextView = textPanelBinding.captionText;
        appCompatTextView.setText(text);
        return Unit.INSTANCE;
    }
}
