/*
 * Adds write and delete operations to the AuthHolder session view; only the token and email can be
 * deleted.
 */
package com.jalverio.organizer.auth.data

interface AuthStorage : AuthHolder {
    override val token: String?
    override val userId: Long?
    override val email: String?
    override val fcmToken: String?

    fun saveToken(token: String)
    fun saveUserId(userId: Long)
    fun saveEmail(email: String)
    fun saveFCMToken(token: String)

    fun deleteToken()
    fun deleteEmail()
}
