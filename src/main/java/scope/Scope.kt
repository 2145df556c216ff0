package scope

/** The name some callers import; the class is [kotlin.coroutines.CoroutineContext]. */
typealias Scope = kotlin.coroutines.CoroutineContext
