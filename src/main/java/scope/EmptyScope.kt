package scope

/** The name some callers import; the class is [kotlin.coroutines.EmptyCoroutineContext]. */
typealias EmptyScope = kotlin.coroutines.EmptyCoroutineContext
