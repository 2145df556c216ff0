package consent

// Something that reports a stored consent value.
fun interface ConsentSource {
    fun value(): String?
}
