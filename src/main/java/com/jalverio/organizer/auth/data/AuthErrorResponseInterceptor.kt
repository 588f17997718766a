/*
 * Turns error HTTP responses from the backend into typed exceptions. Each response body is peeked,
 * and the request URL and status are logged. A status from 400 through 500 has its body parsed
 * with the injected Moshi adapter, and the parsed error string picks the exception. Any other
 * status, or a body that fails to parse, lets the original response pass through unchanged.
 */
package com.jalverio.organizer.auth.data

import android.util.Log

import com.jalverio.organizer.network.ErrorResponse
import com.jalverio.organizer.network.NetworkException
import com.squareup.moshi.JsonAdapter

import okhttp3.Interceptor
import okhttp3.Response

import org.json.JSONObject

import timber.log.Timber

class AuthErrorResponseInterceptor(
    private val errorResponseAdapter: JsonAdapter<ErrorResponse<*>>,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse: Response = chain.proceed(chain.request())
        val requestBase = chain.request()
        // Bodies carry passwords and tokens, so only the URL and status code are logged
        Log.d("Auth/Network", "Request: \n URL=${requestBase.url}")
        // peekBody copies at most 4096 bytes without consuming the real body, so callers can still
        // read it. A longer error body is cut off and then fails to parse.
        val bodyString = originalResponse.peekBody(4096L)
        try {
            val str = bodyString.string()
            Log.d("Auth/Network", "Responce: \n CODE=${originalResponse.code}")
            if (originalResponse.code in 400..500) {
                val response = errorResponseAdapter.fromJson(str)
                    ?: throw InvalidResultException(JSONObject(str))

                when (response.error) {
                    PHONE_EXISTS -> throw UserWithPhoneExistsException()
                    EMAIL_EXISTS -> throw UserWithEmailExistsException()
                    INVALID_CREDENTIALS -> throw InvalidCredentialsException()
                    BAD_REQUEST, null -> throw InvalidResultException(JSONObject(str))
                    else -> throw InvalidResultException(JSONObject(str))
                }
            }
        } catch (e: NetworkException) {
            // The response is closed before rethrowing because it is never returned to the caller.
            originalResponse.close()
            throw e
        } catch (e: Exception) {
            Timber.d(e)
        }
        // The untouched response, unless a typed error was thrown above.
        return originalResponse
    }
}
