/*
 * Posts a string body with one header to a URL over a shared OkHttp client and logs each outcome
 * to analytics. post runs the blocking call on the IO dispatcher, then hands the status and body
 * to reportResponse on success, or the status and message to reportError on failure or exception.
 * Callers get an HttpResult and share one instance through Holder and the companion.
 */
package com.telvatro.phoneclean.event.http

import com.telvatro.phoneclean.event.PhoneManagerProAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import strings.StringCodec
import java.util.concurrent.TimeUnit

class HttpManager {

    /**
     * Connection failures are not retried, so each one surfaces once as an error.
     */
    @JvmField
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .retryOnConnectionFailure(false)
        .build()

    suspend fun post(url: String, body: String, header: String): HttpResult {
        // A URL failing this prefix check returns HttpResult(false, null) without sending anything
        // or logging an event.
        if (!url.startsWith(StringCodec.decode(""))) return HttpResult()

        // The null media type means the body sets no Content-Type.
        val requestBody = body.toRequestBody(null)

        val request = Request.Builder()
            .url(url)
            .addHeader(StringCodec.decode(""), header)
            .post(requestBody)
            .build()

        val call = client.newCall(request)

        return try {
            // call.execute() blocks, so withContext moves it off the caller's thread.
            val response = withContext(Dispatchers.IO) {
                call.execute()
            }
            val responseBody = response.body?.string()
            val success = response.isSuccessful
            val code = response.code

            if (success) {
                reportResponse(code, responseBody)
            } else {
                reportError(code, response.message)
            }
            HttpResult(success, responseBody)
        } catch (throwable: Throwable) {
            reportError(0, throwable.message)
            HttpResult()
        }
    }

    fun reportResponse(code: Int, response: String?) {
        var message = ""
        var retCode = 0
        // If the body is null or not JSON, JSONObject throws; retCode stays 0 and message stays
        // empty, and the event is still logged.
        try {
            val jsonObject = JSONObject(response)
            retCode = jsonObject.optInt(StringCodec.decode(""))
            message = jsonObject.optString(StringCodec.decode(""))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        PhoneManagerProAnalytics.instance.logEventUnlessBlocked(
            StringCodec.decode(""), mapOf(
                StringCodec.decode("") to code,
                StringCodec.decode("") to retCode,
                StringCodec.decode("") to message,
            )
        )
    }

    fun reportError(code: Int, errMsg: String?) {
        PhoneManagerProAnalytics.instance.logEventUnlessBlocked(
            StringCodec.decode(""), mapOf(
                StringCodec.decode("") to code,
                StringCodec.decode("") to errMsg.orEmpty(),
            )
        )
    }

    /** Outcome of a request: whether it succeeded and the response body, if any. */
    data class HttpResult(val success: Boolean = false, val body: String? = null)

    /**
     * Holder creates the single instance that the companion's instance refers to.
     */
    object Holder {
        @JvmField
        val instance = HttpManager()
    }

    companion object {
        @JvmField
        val instance = Holder.instance
    }
}
