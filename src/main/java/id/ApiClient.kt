package id

import app.strings.StringDecoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ApiClient {
    // Data
    val client: OkHttpClient

    /**
     * Sends [body] to [url] with [key] as a header value and returns the status code,
     * the response text and the error info parsed from it
     */
    suspend fun request(
        url: String,
        body: String,
        key: String
    ): ApiResult {
        if (!url.startsWith(StringDecoder.decode(""), false)) {
            return ApiResult()
        }

        val type = body.toRequestBody(null)

        // build request
        val req = Request.Builder().apply {
            url(url)
            try {
                addHeader(StringDecoder.decode(""), key)
            } catch (e: IllegalArgumentException) { // hidden text, empty here: OkHttp refuses a header without a name
            }
            post(type)
        }.build()

        // send the request
        val call = client.newCall(req)
        return runCatching {
            // read the response
            val response = withContext(Dispatchers.IO) { call.execute() }
            val resBody = response.body?.string()
            val code = response.code

            // format error info and return its result
            val errorInfo = parseErrorInfo(resBody)
            ApiResult(
                code, resBody, errorInfo.statusCode, errorInfo.reason
            )
        }.getOrElse {
            // return generic error
            ApiResult(body = it.message)
        }
    }

    // companions
    companion object {
        @JvmField
        val DEFAULT: ApiClient = ApiClientHolder.instance

        /**
         * Parse an [input] JSON to [ErrorInfo]
         */
        @JvmStatic
        fun parseErrorInfo(input: String?): ErrorInfo =
            if (input != null) {
                try {
                    val tag = JSONObject(input)

                    val code = tag.optInt(StringDecoder.decode(""), -1)
                    val reason = tag.optString(StringDecoder.decode(""))

                    ErrorInfo(code, reason)
                } catch (e: Exception) {
                    ErrorInfo()
                }
            } else {
                ErrorInfo()
            }
    }

    init {
        val config = OkHttpClient.Builder()
        config.connectTimeout(30L, TimeUnit.SECONDS)
        config.readTimeout(30L, TimeUnit.SECONDS)
        config.writeTimeout(30L, TimeUnit.SECONDS)
        config.retryOnConnectionFailure(false)

        client = config.build()
    }
}
