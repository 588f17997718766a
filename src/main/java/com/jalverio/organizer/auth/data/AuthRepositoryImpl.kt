/*
 * Implements the auth domain contract by calling AuthApi and saving results in AuthStorage.
 * Sign-in logs in, stores the token, user id and email, and then uploads the push token. Other
 * calls forward to the API, with the stored push token attached where the request needs it.
 */
package com.jalverio.organizer.auth.data

import android.util.Log

import com.jalverio.organizer.auth.data.request.CheckEmailRequest
import com.jalverio.organizer.auth.data.request.FirebaseTokenDto
import com.jalverio.organizer.auth.data.request.LoginRequest
import com.jalverio.organizer.auth.data.request.PwdResetRequest
import com.jalverio.organizer.auth.data.request.PwdResetUpdateRequest
import com.jalverio.organizer.auth.data.request.toRegisterData
import com.jalverio.organizer.auth.data.response.CheckEmailResponse
import com.jalverio.organizer.auth.domain.AuthRepository
import com.jalverio.organizer.auth.domain.SignUpData

import javax.inject.Inject

import retrofit2.HttpException

class AuthRepositoryImpl @Inject constructor(
    private val authStorage: AuthStorage,
    private val authApi: AuthApi
) : AuthRepository {

    override val token: String?
        get() = authStorage.token

    override val userId: Long?
        get() = authStorage.userId

    /**
     * Credentials are saved before the push-token upload, so if that second call throws, the
     * session is already stored while the exception still reaches the caller. A missing push token
     * is sent as an empty string.
     */
    override suspend fun signIn(email: String, password: String) {
        val loginData = authApi.login(
            LoginRequest(email, password, authStorage.fcmToken ?: "")
        )
        authStorage.saveToken(loginData.token)
        authStorage.saveUserId(loginData.user.id)
        authStorage.saveEmail(email)
        authApi.sendFirebaseToken(
            FirebaseTokenDto(
            loginData.user.id,
            authStorage.fcmToken ?: ""
        ))
    }

    override suspend fun signUp(signUpData: SignUpData) {
        // Mutates the caller's SignUpData so that its push token is included when it is converted
        // to the register request.
        signUpData.fcmToken = authStorage.fcmToken ?: ""
        return authApi.register(signUpData.toRegisterData())
    }

    override suspend fun checkEmail(email: String): CheckEmailResponse {
        return authApi.checkEmail(CheckEmailRequest(email))
    }

    override suspend fun requestPwdReset(email: String) {
        authApi.requestPwdReset(PwdResetRequest(email))
    }

    override suspend fun requestPwdUpdate(code: String, pwd: String): Boolean {
        return try {
            authApi.requestPwdUpdate(PwdResetUpdateRequest(code, pwd, pwd))
            true
        } catch (e: HttpException) {
            // Only HTTP error responses become false; any other exception propagates to the
            // caller.
            Log.e("Auth/Pwd/Reset/Res", "Update pwd failed: ${e.response()?.body()} ${e.response()?.errorBody()}")
            e.printStackTrace()
            false
        }
    }

    /**
     * Stores only the token and email, so the user id keeps whatever value was saved before.
     */
    override suspend fun signInFirebase(email: String, token: String) {
        authStorage.saveToken(token)
        authStorage.saveEmail(email)
    }

    override fun saveFCMtoken(token: String) {
        authStorage.saveFCMToken(token)
    }
}
