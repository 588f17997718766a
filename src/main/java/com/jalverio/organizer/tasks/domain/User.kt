/*
 * Person identified by email and name, with an id that defaults to 0 and can be reassigned.
 */
package com.jalverio.organizer.tasks.domain

/**
 * Because id is a constructor var, reassigning it changes equals and hashCode, so a User stored in
 * a hash-based collection can no longer be found after its id changes.
 */
data class User(
    val email: String,
    val name: String,
    var id: Long = 0L
)
