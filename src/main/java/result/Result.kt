package result

/** Outcome of the storage-permission request on the start tab. */
enum class Result {
    SUCCESS,
    DENIED
}
