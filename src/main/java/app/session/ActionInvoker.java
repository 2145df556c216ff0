package app.session;

import gh.y_2;

import logging.Logger;

import sh.a_2;

import strings.StringDecoder;

public final class ActionInvoker implements a_2 {

    public final int index;
    public final FeedbackDialogFragment host;

    public ActionInvoker(FeedbackDialogFragment host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        y_2 unit = y_2.a;
        switch (index) {
            case 0: {
                Logger log = FeedbackDialogFragment.LOG;
                this.host.reportAndClose(StringDecoder.decode("ttQ="));
                return unit;
            }
            default: {
                Logger log = FeedbackDialogFragment.LOG;
                this.host.reportAndClose(StringDecoder.decode("sMzesQ=="));
                return unit;
            }
        }
    }
}
