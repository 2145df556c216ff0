package ads

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Resumes the ad loaders' continuations: with the loaded owner, or with the load error.
object InternalUtils {
    @JvmStatic
    fun resumeWithError(continuation: Continuation<*>, error: Throwable) {
        continuation.resumeWithException(error)
    }

    @JvmStatic
    fun <T> resumeWithResult(value: T, continuation: Continuation<T>) {
        continuation.resume(value)
    }
}
