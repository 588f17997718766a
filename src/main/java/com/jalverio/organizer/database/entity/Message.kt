/*
 * Room entity for rows of the message table, with a caller-supplied id.
 */
package com.jalverio.organizer.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.Instant

/**
 * date is stored in the sendDate column, and Room needs a registered TypeConverter to store an
 * Instant.
 */
@Entity(tableName = "message")
data class Message(
		@PrimaryKey
		val id: Long,
		val subject: String,
		val categoryId: Long,
		val templateId: Long,
		val text: String,
		val isPostponed: Boolean,
		val wasSent: Boolean,
		@ColumnInfo(name = "sendDate")
		val date: Instant,
		val imagePath: String
)
