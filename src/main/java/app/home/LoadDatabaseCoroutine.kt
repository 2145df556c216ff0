package app.home

import kotlinx.coroutines.CoroutineScope
import pdfcache.PdfDatabaseHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

suspend fun loadDatabase() = PdfDatabaseHolder.database.getAll()

/** Coroutine body that reads every stored document row (for async from Java). */
class LoadDatabaseCoroutine(continuation: Continuation<*>?) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, cont: Continuation<Any?>): Any? =
        ::loadDatabase.startCoroutineUninterceptedOrReturn(cont)
}
