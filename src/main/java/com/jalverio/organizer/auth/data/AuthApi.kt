/*
 * Declares the authentication backend endpoints as suspending Retrofit calls, each one a POST with
 * a request object as its body. Registration, reset requests and the push-token upload return
 * nothing, so only their failures carry information. Login and password update return
 * LoginResponseData, and the repository stores its token and user id.
 */
package com.jalverio.organizer.auth.data

import com.jalverio.organizer.auth.data.request.CheckEmailRequest
import com.jalverio.organizer.auth.data.request.FirebaseTokenDto
import com.jalverio.organizer.auth.data.request.LoginRequest
import com.jalverio.organizer.auth.data.request.PwdResetRequest
import com.jalverio.organizer.auth.data.request.PwdResetUpdateRequest
import com.jalverio.organizer.auth.data.request.RegisterRequest
import com.jalverio.organizer.auth.data.response.CheckEmailResponse
import com.jalverio.organizer.auth.data.response.LoginResponseData

import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {

    @POST("auth/local/register")
    suspend fun register(@Body registerRequest: RegisterRequest)

    @POST("auth/local")
    suspend fun login(@Body loginRequest: LoginRequest): LoginResponseData

    @POST("common/check/email")
    suspend fun checkEmail(@Body checkEmailRequest: CheckEmailRequest): CheckEmailResponse

    @POST("auth/forgot-password")
    suspend fun requestPwdReset(
        @Body request: PwdResetRequest
    )

    @POST("auth/reset-password")
    suspend fun requestPwdUpdate(
        @Body request: PwdResetUpdateRequest
    ): LoginResponseData

    /**
     * Registers the push-messaging token against a user id, and is called right after a successful
     * login.
     */
    @POST("common/create-channel")
    suspend fun sendFirebaseToken(
        @Body fcmToken: FirebaseTokenDto
    )
}
