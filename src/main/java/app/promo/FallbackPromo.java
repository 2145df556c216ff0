/*
 * PromoSource that shows a fixed message instead of a remote-configured popup. checkPrerequisites
 * applies only the app-flag and landscape gates. loadPromo builds a PageRef with code 4 and
 * variant 1 whose name is the message, and show posts it as a PageRefSpec event. None of these
 * calls suspends.
 */
package app.promo;

import android.content.Context;

import com.pelvivik.scanner.R;
import com.pelvivik.scanner.core.PDFApplication;

import app.receiver.PageRef;
import app.receiver.PageRefSpec;

import compat.ServiceStarter;

import kotlin.Unit;

import events.EventDispatcher;

import kotlin.coroutines.Continuation;

import strings.StringDecoder;

public final class FallbackPromo implements PromoSource {
    public final String message;

    public FallbackPromo(String message) {
        this.message = message;
    }

    @Override
    public final void show(PageRef page, PromoDispatchContinuation continuation) {
        EventDispatcher.post(EventDispatcher.instance, new PageRefSpec(page));
    }

    @Override
    public final Object loadPromo(Context context, Continuation continuation) {
        PageRef promo = new PageRef(4, 1);
        promo.name = this.message;
        promo.summary = ServiceStarter.getString(context, R.string.f0);
        return promo;
    }

    /**
     * Success returns Unit. Each failing gate throws an Exception, which PromoFallbackCoroutine
     * catches. Orientation 2 is Configuration.ORIENTATION_LANDSCAPE.
     */
    public final Object checkPrerequisites(Context context, Continuation continuation) throws Exception {
        PDFApplication.appHelper.getClass();
        if (PDFApplication.isInitialized) {
            throw new Exception(StringDecoder.decode(""));
        }
        if (2 == context.getResources().getConfiguration().orientation) {
            throw new Exception(StringDecoder.decode(""));
        }
        return Unit.INSTANCE;
    }
}
