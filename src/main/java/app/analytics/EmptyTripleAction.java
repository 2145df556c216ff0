/*
 * Provides a Function3 over a report kind, a flag and a consent result that discards all three and
 * returns Unit.
 */
package app.analytics;

import app.consent.ConsentResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// Handler that ignores every report.
public final class EmptyTripleAction implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts still run, so wrongly typed arguments throw ClassCastException.
        ReportKind reportKind = (ReportKind) obj;
        ((Boolean) obj2).booleanValue();
        ConsentResult consentResult = (ConsentResult) obj3;
        return Unit.INSTANCE;
    }
}
