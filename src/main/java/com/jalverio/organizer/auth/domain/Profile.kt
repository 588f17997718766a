/*
 * A user profile. Only email, username, phone and id reach JSON; firstName and lastName are
 * transient.
 */
package com.jalverio.organizer.auth.domain

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Profile(
    val email: String,
    @Transient var firstName: String = "",
    @Transient var lastName: String = "",
    var username: String = "",
    var phone: String = "",
    var id: Long = 0
)
