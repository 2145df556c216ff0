package app.home

import pdfcache.PdfDatabaseHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

suspend fun loadDatabase() = PdfDatabaseHolder.database.getAll()

/** Coroutine body that reads every stored document row (for async from Java). */
class LoadDatabaseCoroutine(continuation: Continuation<*>?) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, cont: Any?): Any? =
        ::loadDatabase.startCoroutineUninterceptedOrReturn(cont as Continuation<Any?>)
}
