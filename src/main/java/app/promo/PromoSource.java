/*
 * Contract shared by PromoManager and FallbackPromo: loadPromo produces a PageRef or the
 * suspension marker, and show presents it.
 */
package app.promo;

import android.content.Context;

import app.receiver.PageRef;

import kotlin.coroutines.Continuation;

public interface PromoSource {
    Object loadPromo(Context context, Continuation cb) throws Exception;
    void show(PageRef promo, PromoDispatchContinuation context);
}
