/*
 * Validates the new password and its confirmation, then passes only the new password to the
 * repository. Validation runs first, so any exception from the validator ends the call before the
 * repository is reached.
 */
package com.jalverio.organizer.changepasswordflow.domain

import com.jalverio.organizer.auth.domain.AuthDataValidator

import javax.inject.Inject

class ChangePasswordInteractorImpl @Inject constructor(
    private val changePasswordRepository: ChangePasswordRepository,
    private val authDataValidator: AuthDataValidator
) : ChangePasswordInteractor {

    override suspend fun changePassword(newPassword: String, newPasswordConfirmation: String) {
        authDataValidator.validateChangePasswordData(newPassword, newPasswordConfirmation)
        // The confirmation is not forwarded, because it is needed only for validation.
        changePasswordRepository.changePassword(newPassword)
    }
}
