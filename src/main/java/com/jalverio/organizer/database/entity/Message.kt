package com.jalverio.organizer.database.entity

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import org.threeten.bp.Instant

/**
 * Callers must supply the id. Room can store date only through an Instant TypeConverter, and
 * categoryId is unconstrained.
 */
@Entity(tableName = "messages")
data class Message(
		@PrimaryKey
		val id: Long,
		val subject: String,
		val categoryId: Long,
		val templateId: Long,
		val text: String,
		val isPostponed: Boolean,
		val wasSent: Boolean,
		val date: Instant,
		val imagePath: String
)
