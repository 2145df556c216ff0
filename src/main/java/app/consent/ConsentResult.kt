package app.consent

// Outcome of a consent request as it is reported: what came back and its code.
class ConsentResult(@JvmField val payload: Any?, @JvmField val code: Int)
