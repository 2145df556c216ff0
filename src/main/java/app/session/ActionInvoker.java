/*
 * Callback that asks its FeedbackDialogFragment to report and close, passing one of two decoded
 * strings chosen by index. Each call returns Unit.
 */
package app.session;

import kotlin.Unit;

import app.log.Logger;

import kotlin.jvm.functions.Function0;

import strings.StringDecoder;

public final class ActionInvoker implements Function0 {

    public final int index;
    public final FeedbackDialogFragment host;

    public ActionInvoker(FeedbackDialogFragment host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0: {
                Logger log = FeedbackDialogFragment.LOG;
                this.host.reportAndClose(StringDecoder.decode("ttQ="));
                return unit;
            }
            // Index 0 picks the first string; every other index, negative ones included, lands
            // here and picks the second.
            default: {
                Logger log = FeedbackDialogFragment.LOG;
                this.host.reportAndClose(StringDecoder.decode("sMzesQ=="));
                return unit;
            }
        }
    }
}
