package app.promo

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Started when the app goes to the background: shows the reminder popup that is due, if any.
// A popup that is not allowed now (limits, hours, foreground) ends the job without one.
class DispatcherCoroutine(
    private val context: Context,
    private val dispatcher: PromoDispatcher,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                PromoDispatcher.dispatch(dispatcher, context, PromoManager(), cont)
            }
        } catch (e: Exception) {
            e.message
        }
    }
}
