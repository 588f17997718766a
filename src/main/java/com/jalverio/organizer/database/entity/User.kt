package com.jalverio.organizer.database.entity

/**
 * Has no id field, so data-class equality compares email and name together.
 */
data class User(
    val email: String,
    val name: String
)
