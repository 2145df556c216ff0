/*
 * Status code defaulting to -1 and a reason defaulting to null.
 */
package id

data class ErrorInfo(
    val statusCode: Int = -1,
    val reason: String? = null
)
