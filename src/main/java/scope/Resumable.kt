package scope

/** The name some callers import; the type is [kotlin.coroutines.Continuation]. */
typealias Resumable<T> = kotlin.coroutines.Continuation<T>
