package codec

/** The name some callers import; the class is [strings.StringDecoder]. */
typealias StringCodec = strings.StringDecoder
