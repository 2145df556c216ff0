package app.util

/** The name some callers import; the class is [text.StringUtil]. */
typealias StringUtil = text.StringUtil
