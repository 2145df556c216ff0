/*
 * Wraps an ad-load listener so that each callback reaches the wrapped delegate. A message callback
 * is first logged through the given AdLoader2, under the stored event name and parameters with
 * code 1.
 */
package app.ads2;

import adload.AdLoadListener;

import support.GeneralUtils;

import java.util.LinkedHashMap;

public final class AdCallbackWrapper implements AdLoadListener {
    public final AdLoadListener delegate;
    public final AdLoader2 logger;
    public final String eventName;
    public final LinkedHashMap params;

    /**
     * The delegate arrives as a GeneralUtils and is stored as an AdLoadListener; all four
     * arguments are kept as given.
     */
    public AdCallbackWrapper(GeneralUtils generalUtils, AdLoader2 adLoader2, String str, LinkedHashMap linkedHashMap) {
        this.delegate = generalUtils;
        this.logger = adLoader2;
        this.eventName = str;
        this.params = linkedHashMap;
    }

    @Override
    public final void onStart() {
        this.delegate.onStart();
    }

    @Override
    public final void onFailure(Throwable th) {
        this.delegate.onFailure(th);
    }

    @Override
    public final void onException(Throwable th) {
        this.delegate.onException(th);
    }

    @Override
    public final void onError(Throwable th) {
        this.delegate.onError(th);
    }

    /** The request is over without an ad: the screen's failure callback. */
    public final void onFinished(Throwable th) {
        // Routed to the delegate's onException, not to its onError or onFailure.
        this.delegate.onException(th);
    }

    @Override
    public final void onMessage(String str, boolean firstFlag, boolean secondFlag) {
        // Logging comes before forwarding, so the event is recorded even if the delegate then
        // throws.
        this.logger.reportEvent(this.eventName, 1, this.params);
        this.delegate.onMessage(str, firstFlag, secondFlag);
    }
}
