package text

/** The name some callers import; the class is [strings.StringDecoder]. */
typealias StringCipher = strings.StringDecoder
