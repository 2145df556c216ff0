package app.config

/** The name some callers import; the class is [CombinerFunction] (mode 7 adds one scope element to another scope). */
typealias ContextCombiner = CombinerFunction
