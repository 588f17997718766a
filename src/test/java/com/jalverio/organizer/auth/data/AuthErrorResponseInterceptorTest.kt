/*
 * Sends real HTTP calls through an OkHttp client carrying AuthErrorResponseInterceptor to a local
 * StubServer. Error replies must come out of execute as typed exceptions, while successful calls
 * pass through with code 200. One registration succeeds first, so that the duplicate email,
 * duplicate phone, wrong password and empty password that follow each reach an error reply.
 */
package com.jalverio.organizer.auth.data

import com.jalverio.organizer.network.ErrorResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class AuthErrorResponseInterceptorTest {

    private val server = StubServer(0).apply { start() }

    private val client = OkHttpClient.Builder()
        .addInterceptor(AuthErrorResponseInterceptor(
            Moshi.Builder().build().adapter(Types.newParameterizedType(ErrorResponse::class.java, Any::class.java))))
        .build()

    @After
    fun stop() = server.stop()

    /**
     * The response is closed at once because only its code is read. An exception from the
     * interceptor leaves execute before also runs.
     */
    private fun post(path: String, json: String): Response = client.newCall(
        Request.Builder().url(server.baseUrl() + path)
            .post(json.toRequestBody("application/json".toMediaType())).build()
    ).execute().also { it.close() }

    /**
     * The default password "secret1" is the one used for the final successful login.
     */
    private fun register(email: String, phone: String, password: String = "secret1") =
        post("auth/local/register", """{"username":"A B","email":"$email","phone":"$phone","password":"$password"}""")

    @Test
    fun serverErrorsReachTheCallerAsTypedExceptions() {
        assertEquals(200, register("ann@example.org", "+123456789012").code)

        // The email is reused with a new phone, so only the email clashes.
        assertThrows(UserWithEmailExistsException::class.java) { register("ann@example.org", "+999") }
        // The phone is reused with a new email, so only the phone clashes.
        assertThrows(UserWithPhoneExistsException::class.java) { register("bob@example.org", "+123456789012") }
        assertThrows(InvalidCredentialsException::class.java) {
            post("auth/local", """{"identifier":"ann@example.org","password":"wrong"}""")
        }
        // A registration with an empty password must raise InvalidResultException.
        assertThrows(InvalidResultException::class.java) { register("eve@example.org", "+5", password = "") }
        // After all the failures, the right password still logs in with code 200.
        assertEquals(200, post("auth/local", """{"identifier":"ann@example.org","password":"secret1"}""").code)
    }
}
