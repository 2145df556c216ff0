package app.consent

// Told when a consent request has finished, with its result or null.
interface ConsentCallback {
    fun report(consentResult: ConsentResult?)
}
