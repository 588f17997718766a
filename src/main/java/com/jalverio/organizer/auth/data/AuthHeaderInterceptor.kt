/*
 * Adds a bearer Authorization header to each outgoing request when the holder has a token. When
 * the token is null, the request is forwarded unchanged.
 */
package com.jalverio.organizer.auth.data

import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(private val authHolder: AuthHolder) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val token = authHolder.token

        return chain.proceed(
            chain.request()
                .run {
                    token?.let {
                        newBuilder()
                            .addHeader("Authorization", "Bearer $token")
                            .build()
                    } ?: this
                }
        )
    }
}
