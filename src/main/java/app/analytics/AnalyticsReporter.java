/*
 * Logs analytics events for a report made of a kind, a timing flag and an optional consent result.
 * The kind's ordinal chooses between a bare event and one carrying the consent payload and code.
 * When the flag is true, a second event records the time since the session timer started, and then
 * the completion callback runs.
 */
package app.analytics;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.MapsKt;

import app.actions.CompletionAction;

import app.consent.ConsentResult;

import analytics.Analytics;

import ads.AdType;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import strings.StringDecoder;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class AnalyticsReporter implements Function3 {
    /**
     * Selects which encoded literal is decoded for each event name; it never suppresses logging.
     */
    public final boolean enabled;
    public final SessionTimer timer;
    /**
     * Runs only when the second argument is true, after the timing event has been passed to
     * logEvent.
     */
    public final Function0 callback;

    public AnalyticsReporter(boolean z, SessionTimer sessionTimer, CompletionAction completionAction) {
        this.enabled = z;
        this.timer = sessionTimer;
        this.callback = completionAction;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ReportKind reportKind = (ReportKind) obj;
        boolean booleanValue = (Boolean) obj2;
        ConsentResult consentResult = (ConsentResult) obj3;
        int ordinal = reportKind.ordinal();
        boolean enabled = this.enabled;
        LinkedHashMap properties = null;
        String event;
        AdType adType;
        int flags;
        // Ordinals 0 and 2 log with no properties and flags 12, ordinals 1 and 3 log with two
        // properties and flags 8, and any other ordinal throws NoWhenBranchMatchedException.
        if (ordinal == 0 || ordinal == 2) {
            event = StringDecoder.decode(enabled ? "" : "");
            adType = AdType.GENERAL;
            flags = 12;
        } else if (ordinal == 1 || ordinal == 3) {
            event = StringDecoder.decode(enabled ? "" : "");
            adType = AdType.GENERAL;
            Pair[] pairs = new Pair[2];
            String payloadKey = StringDecoder.decode("");
            // A missing result or payload is sent as an empty string, and a missing result's code
            // is sent as -1, so both keys are present.
            Object payload = consentResult != null ? consentResult.payload : null;
            pairs[0] = new Pair(payloadKey, payload != null ? payload : "");
            String codeKey = StringDecoder.decode("");
            Integer code = consentResult != null ? consentResult.code : -1;
            pairs[1] = new Pair(codeKey, code);
            properties = MapsKt.linkedMapOf(pairs);
            flags = 8;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        Analytics.logEvent(event, adType, properties, flags);
        if (booleanValue) {
            String timingEvent = StringDecoder.decode(enabled ? "" : "");
            AdType timingType = AdType.GENERAL;
            // Measured from when the timer was constructed: 7,500 ms yields 7 and 10,000 ms yields
            // 10, and only values above 10,000 ms switch to the decoded marker.
            long elapsed = System.currentTimeMillis() - this.timer.startTime;
            // Whole seconds, or a marker value once more than ten seconds have passed.
            Object elapsedValue = elapsed > TimeUnit.SECONDS.toMillis(10L) ? StringDecoder.decode("") : Long.valueOf(elapsed / 1000);
            Pair[] timingPairs = new Pair[1];
            String elapsedKey = StringDecoder.decode("");
            timingPairs[0] = new Pair(elapsedKey, elapsedValue);
            Analytics.logEvent(timingEvent, timingType, MapsKt.linkedMapOf(timingPairs), 8);
            this.callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
