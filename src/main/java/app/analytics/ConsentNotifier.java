/*
 * Forwards a consent outcome to the Function3 currently held by a ConsentHolder, tagging it
 * WITH_RESULT or NO_RESULT and always passing true as the timing flag.
 */
package app.analytics;

import app.common.ConsentHolder;
import app.consent.ConsentCallback;
import app.consent.ConsentResult;
import kotlin.jvm.functions.Function3;

public final class ConsentNotifier implements ConsentCallback {
    public final ConsentHolder holder;

    public ConsentNotifier(ConsentHolder consentHolder) {
        this.holder = consentHolder;
    }

    @Override // app.consent.ConsentCallback
    public final void report(ConsentResult consentResult) {
        // Read again on each report, so a handler placed in the holder later receives the reports
        // that follow.
        Function3 handler = (Function3) this.holder.handler;
        if (consentResult != null) {
            handler.invoke(ReportKind.WITH_RESULT, Boolean.TRUE, consentResult);
        } else {
            handler.invoke(ReportKind.NO_RESULT, Boolean.TRUE, null);
        }
    }
}
