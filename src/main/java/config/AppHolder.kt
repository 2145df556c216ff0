package config

/** The name some callers import; the class is [core.AppHolder]. */
typealias AppHolder = core.AppHolder
