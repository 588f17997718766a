/*
 * Defines the domain contract for changing a password from a new value and its confirmation.
 */
package com.jalverio.organizer.changepasswordflow.domain

interface ChangePasswordInteractor {

    suspend fun changePassword(newPassword: String, newPasswordConfirmation: String)
}
