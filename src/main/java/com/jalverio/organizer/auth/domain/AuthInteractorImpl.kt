/*
 * Implements the auth use cases by checking input with AuthDataValidator, passing the call to
 * AuthRepository and, after either kind of sign-in succeeds, sending Unit on AuthChangeChannel. If
 * validation or the repository call throws, nothing is sent.
 */
package com.jalverio.organizer.auth.domain

import javax.inject.Inject

class AuthInteractorImpl @Inject constructor(
    private val authRepository: AuthRepository,
    private val authDataValidator: AuthDataValidator,
    private val authChangeChannel: AuthChangeChannel
) : AuthInteractor {

    override fun isSignedIn(): Boolean {
        // Signed-in state depends only on whether a token is stored, not on userId.
        return authRepository.token != null
    }

    override fun getUserId(): Long {
        // A missing user id is returned as 0.
        return authRepository.userId ?: 0
    }

    override suspend fun signIn(email: String, password: String) {
        authDataValidator.validateSignInData(email, password)
        authRepository.signIn(email, password)
        authChangeChannel.send(Unit)
    }

    override suspend fun signUp(signUpData: SignUpData) {
        authDataValidator.validateSignUpData(signUpData)
        // The phone is passed on with a leading "+", so "123" becomes "+123". Sign-up sends no
        // auth-change signal.
        authRepository.signUp(signUpData.copy(phone = "+${signUpData.phone}"))
    }

    override suspend fun checkEmail(email: String): Boolean {
        return authRepository.checkEmail(email).isUserExists
    }

    override suspend fun requestPwdReset(email: String) {
        return authRepository.requestPwdReset(email)
    }

    override suspend fun requestPwdUpdate(code: String, pwd: String): Boolean {
        return authRepository.requestPwdUpdate(code, pwd)
    }

    override suspend fun signInFirebase(email: String, token: String) {
        authRepository.signInFirebase(email, token)
        authChangeChannel.send(Unit)
    }

    override fun saveFCMtoken(token: String) = authRepository.saveFCMtoken(token)
}
