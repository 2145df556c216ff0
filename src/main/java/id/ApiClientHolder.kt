package id

// The one ApiClient (and OkHttp connection pool) of the process.
object ApiClientHolder {
    @JvmField
    val instance: ApiClient = ApiClient()
}
