/*
 * Read-only view of the current session's stored credentials and identifiers.
 */
package com.jalverio.organizer.auth.data

interface AuthHolder {
    val token: String?
    val userId: Long?
    val email: String?
    val fcmToken: String?
}
