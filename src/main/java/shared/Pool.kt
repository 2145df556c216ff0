package shared

import androidx.core.util.Pools

/** The name some callers import; the class is [Pools.SynchronizedPool]. */
typealias Pool<T> = Pools.SynchronizedPool<T>
