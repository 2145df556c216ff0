package util.flags

/** Change payload of a file row whose name changed. */
data class NameChangePayload(val value: String?)
