package scope

/** The name some callers import; the class is [kotlin.coroutines.CoroutineContext]. */
typealias ScopeContext = kotlin.coroutines.CoroutineContext
