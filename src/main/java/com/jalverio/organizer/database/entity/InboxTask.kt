/*
 * Room entity for rows of the inbox table.
 */
package com.jalverio.organizer.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id has no autogeneration, so callers must supply it.
 */
@Entity(tableName = "inbox")
data class InboxTask(
		@PrimaryKey
		val id: Long,
		val reporterEmail: String,
		val title: String,
		val isActive: Boolean,
		val hasUpdates: Boolean,
		val hasNewMessages: Boolean
)
