package scope

/** The name some callers import; the class is [kotlin.coroutines.CoroutineContext.Element]. */
typealias ScopeElement = kotlin.coroutines.CoroutineContext.Element
