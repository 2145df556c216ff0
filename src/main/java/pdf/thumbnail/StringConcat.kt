package pdf.thumbnail

// String.concat as the adapter's messages call it.
internal fun String.concat(other: String?): String = this + other
