/*
 * Sign-up form values; every field is read-only except the token, which may be assigned after
 * construction.
 */
package com.jalverio.organizer.auth.domain

data class SignUpData(
    val lastName: String,
    val firstName: String,
    val email: String,
    val phone: String,
    val password: String,
    val passwordConfirmation: String,
    var fcmToken: String = ""
)
