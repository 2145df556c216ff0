/*
 * Four values: two Ints defaulting to -1, two nullable Strings.
 */
package id

data class ApiResult(
    @JvmField
    val code: Int = -1,
    @JvmField
    val message: String? = null,

    @JvmField
    val flags: Int = -1,
    @JvmField
    val body: String? = null
)
