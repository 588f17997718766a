/*
 * Checks that ApiErrorResponseInterceptor, placed in an OkHttp client with a Moshi adapter for
 * ErrorResponse, turns some error replies from a local StubServer into typed exceptions and passes
 * others through as status codes. A plain client first registers a user to get a JWT. The
 * intercepting client then sends requests built by request(), and call() reads only the status
 * code. The server starts when the test instance is created and stops after each test.
 */
package com.order.calculator.data

import com.jalverio.organizer.changepasswordflow.data.PasswordChangeException
import com.jalverio.organizer.network.ErrorResponse
import com.jalverio.organizer.tasks.data.TaskNotFoundException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ApiErrorResponseInterceptorTest {

    private val server = StubServer(0).apply { start() }

    private val client = OkHttpClient.Builder()
        .addInterceptor(ApiErrorResponseInterceptor(
            Moshi.Builder().build().adapter(Types.newParameterizedType(ErrorResponse::class.java, Any::class.java))))
        .build()

    @After
    fun stop() = server.stop()

    /**
     * Without json this builds a GET; giving json turns it into a POST with a JSON body, and
     * giving token adds a Bearer Authorization header.
     */
    private fun request(path: String, token: String? = null, json: String? = null) =
        Request.Builder().url(server.baseUrl() + path).apply {
            token?.let { header("Authorization", "Bearer $it") }
            json?.let { post(it.toRequestBody("application/json".toMediaType())) }
        }.build()

    /**
     * use closes the response once its code is read; an exception raised by the interceptor comes
     * out of execute() instead of a code.
     */
    private fun call(request: Request) = client.newCall(request).execute().use { it.code }

    @Test
    fun taskAndPasswordErrorsAreTypedOthersPassThrough() {
        // Registration goes through a client without the interceptor, and the reply's jwt field
        // becomes the token for the calls below.
        val token = OkHttpClient().newCall(request("auth/local/register",
            json = """{"username":"A B","email":"ann@example.org","phone":"+1","password":"secret1"}"""))
            .execute().use { JSONObject(it.body!!.string()).getString("jwt") }

        assertEquals(401, call(request("tasks/inbox")))
        assertEquals(200, call(request("tasks/inbox", token)))
        assertThrows(TaskNotFoundException::class.java) { call(request("tasks/inbox/999", token)) }
        assertThrows(PasswordChangeException::class.java) {
            // A reset for an identifier other than the registered one must surface as
            // PasswordChangeException rather than a code.
            call(request("auth/reset-password", token, """{"identifier":"other@example.org","password":"x"}"""))
        }
        // A failed login stays a plain 400, unlike the reset error above.
        assertEquals(400, call(request("auth/local", json = """{"identifier":"ann@example.org","password":"no"}""")))
        assertEquals(200, call(request("auth/reset-password", token, """{"identifier":"ann@example.org","password":"new1"}""")))
    }
}
