package factory

import sources.ContextSource

// The one app-wide factory, built on the application Context.
class SharedFactory(@JvmField val source: ContextSource, @JvmField val kind: Int)
