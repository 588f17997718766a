/*
 * Declares the contract the interactor relies on: the stored token and user id, which are null
 * when absent, plus suspend calls for sign-in, sign-up, email checks and password reset.
 */
package com.jalverio.organizer.auth.domain

import com.jalverio.organizer.auth.data.response.CheckEmailResponse

interface AuthRepository {

    val token: String?

    val userId: Long?

    suspend fun signIn(email: String, password: String)

    suspend fun signUp(signUpData: SignUpData)

    suspend fun checkEmail(email: String): CheckEmailResponse

    suspend fun requestPwdReset(email: String)

    suspend fun requestPwdUpdate(code: String, pwd: String): Boolean

    suspend fun signInFirebase(email: String, token: String)

    fun saveFCMtoken(token: String)
}
