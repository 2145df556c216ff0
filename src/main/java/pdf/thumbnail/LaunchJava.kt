package pdf.thumbnail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchCoroutine

// Starts a coroutine body written in Java (a SuspendLambda that is a Function2 of scope and continuation).
@Suppress("UNCHECKED_CAST")
internal fun CoroutineScope.launch(block: Function2<Any?, Any?, Any?>): Job =
    launchCoroutine(block = block as suspend CoroutineScope.() -> Unit)
