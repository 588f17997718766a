/*
 * Auth operations for the domain layer. The suspend members must run inside a coroutine, while
 * isSignedIn, getUserId and saveFCMtoken are plain synchronous calls.
 */
package com.jalverio.organizer.auth.domain

interface AuthInteractor {

    suspend fun signIn(email: String, password: String)

    suspend fun signInFirebase(email: String, token: String)

    suspend fun checkEmail(email: String): Boolean

    fun isSignedIn(): Boolean

    fun getUserId(): Long

    fun saveFCMtoken(token: String)

    suspend fun signUp(signUpData: SignUpData)

    suspend fun requestPwdReset(email: String)

    suspend fun requestPwdUpdate(code: String, pwd: String): Boolean
}
