/*
 * Contract for checking auth form input. The implementation reports problems by throwing instead
 * of returning a result.
 */
package com.jalverio.organizer.auth.domain

interface AuthDataValidator {
    fun validateSignInData(email: String, password: String)

    fun validateSignUpData(signUpData: SignUpData)
    fun validateChangePasswordData(newPassword: String, newPasswordConfirmation: String)
}
