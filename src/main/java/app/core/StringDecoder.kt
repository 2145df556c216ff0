package app.core

/** The name some callers import; the class is [strings.StringDecoder]. */
typealias StringDecoder = strings.StringDecoder
