/*
 * Sends a password change by posting the stored email together with the new password. It throws
 * NullPointerException when AuthStorage holds no email.
 */
package com.jalverio.organizer.changepasswordflow.data

import com.jalverio.organizer.auth.data.AuthStorage
import com.jalverio.organizer.changepasswordflow.domain.ChangePasswordRepository

import javax.inject.Inject

class ChangePasswordRepositoryImpl @Inject constructor(
    private val api: ChangePasswordApi,
    private val authStorage: AuthStorage
) : ChangePasswordRepository {

    override suspend fun changePassword(newPassword: String) {
        api.changePassword(ChangePasswordRequest(authStorage.email!!, newPassword))
    }
}
