package errors

// Records an error that the app recovers from.
object Failures {
    @JvmStatic
    fun capture(error: Throwable) {
        error.printStackTrace()
    }
}
