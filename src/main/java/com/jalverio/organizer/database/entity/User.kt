/*
 * Room entity for the USERS table, keyed by email.
 */
package com.jalverio.organizer.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Inserting an email that already exists conflicts on the primary key.
 */
@Entity(tableName = "USERS")
data class User(
    @PrimaryKey
    val email: String,
    val name: String
)
