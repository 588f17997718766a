package com.jalverio.organizer.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Without a tableName, Room names this table after the class, Category.
 */
@Entity
data class Category(
		@PrimaryKey(autoGenerate = true)
		val id: Long = 0,
		val name: String
)
