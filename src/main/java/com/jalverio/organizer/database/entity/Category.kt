package com.jalverio.organizer.database.entity

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * With no tableName, Room names this table Category. An id of 0 means auto-assign.
 */
@Entity
data class Category(
		@PrimaryKey(autoGenerate = true)
		val id: Long = 0,
		val name: String
)
