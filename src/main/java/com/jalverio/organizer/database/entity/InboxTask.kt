package com.jalverio.organizer.database.entity

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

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
