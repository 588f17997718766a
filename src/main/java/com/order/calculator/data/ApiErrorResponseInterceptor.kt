/*
 * Passes each request on unchanged, then checks responses with a 4xx-range status for a JSON error
 * code. Two known codes become exceptions instead of the response being returned. Other codes, and
 * bodies that fail to parse, leave the response returned as is.
 */
package com.order.calculator.data

import android.util.Log
import com.jalverio.organizer.changepasswordflow.data.PasswordChangeException
import com.jalverio.organizer.network.ErrorResponse
import com.jalverio.organizer.tasks.data.TaskNotFoundException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import java.io.EOFException
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class ApiErrorResponseInterceptor(
    private val errorResponseAdapter: JsonAdapter<ErrorResponse<*>>
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // The range is inclusive at both ends, so status 500 is inspected while 501 and above are
        // not.
        if (response.code in 400..500) {
            try {
                // Peeking copies at most 4096 bytes without consuming the real body, so callers
                // can still read it when no exception is thrown.
                val body = response.peekBody(4096 /* 4Kb */)
                val errorResponse = errorResponseAdapter.fromJson(body.string())
                when (errorResponse?.error) {
                    "TASK_NOT_FOUND" -> {
                        // Closed before throwing because the caller never receives this response
                        // to close.
                        response.close()
                        throw TaskNotFoundException()
                    }
                    "PASSWORD_CHANGE_ERROR" -> {
                        response.close()
                        throw PasswordChangeException()
                    }
                }
            } catch (e: JsonDataException) {
                Timber.e(e)
                Log.e("Network", e.toString())
            } catch (e: JsonEncodingException) {
                Timber.e(e)
                Log.e("Network", e.toString())
            } catch (e: EOFException) {
                Timber.e(e)
                Log.e("Network", e.toString())
            }
        }
        return response
    }
}
