package id

data class ApiResult(
    val code: Int = -1,
    val message: String? = null,

    val flags: Int = -1,
    val body: String? = null
)
