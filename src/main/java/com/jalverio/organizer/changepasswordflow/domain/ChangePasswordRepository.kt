/*
 * Defines the storage-side contract for persisting a new password.
 */
package com.jalverio.organizer.changepasswordflow.domain

interface ChangePasswordRepository {

    suspend fun changePassword(newPassword: String)
}
