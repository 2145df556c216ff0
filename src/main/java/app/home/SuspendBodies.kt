package app.home

import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Runs a coroutine body written as a (scope, continuation) function in the caller's coroutine. */
suspend fun runBody(body: Function2<Any?, Continuation<Any?>, Any?>): Any? = coroutineScope {
    val scope = this
    suspendCoroutineUninterceptedOrReturn<Any?> { cont -> body.invoke(scope, cont) }
}

/** Start-up checks of the home screen (default-app prompt). */
suspend fun homeStartupCoroutine(activity: com.pelvivik.scanner.ui.home.HomePageActivity) {
    runBody(HomeStartupCoroutine(activity, null))
}

/** Shows the rating dialog on the home screen. */
suspend fun showReviewDialogCoroutine(activity: com.pelvivik.scanner.ui.home.HomePageActivity) {
    runBody(ShowReviewDialogCoroutine(activity, null))
}

/** Reads the device's documents (media index and bundled samples) off the main thread. */
suspend fun loadDocuments(holder: app.data.DocumentQuery): Map<Int, List<app.data.RecordInfo>> =
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { app.data.DocumentLoader.load(holder) }

/** Whether this app is the default opener of PDF documents, checked off the main thread. */
suspend fun resolveOwnApp(context: android.content.Context): Boolean =
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { app.pdf.files.OwnAppResolver(context).resolve() }
