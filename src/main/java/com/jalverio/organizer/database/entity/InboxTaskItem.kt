/*
 * Room entity for rows of inbox_items, keyed by a caller-supplied id.
 */
package com.jalverio.organizer.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.ZonedDateTime

/**
 * Room cannot store ZonedDateTime directly, so doneDate needs a registered TypeConverter.
 */
@Entity(tableName = "inbox_items")
data class InboxTaskItem(
		@PrimaryKey
		val id: Long,
		val text: String,
		val status: Int,
		var taskId: Long = 0,
		val hasNewMessages: Boolean,
		val doneDate: ZonedDateTime?
)
