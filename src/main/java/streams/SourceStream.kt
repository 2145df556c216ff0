package streams

/** The name some callers import; the class is [java.io.InputStream]. */
typealias SourceStream = java.io.InputStream
