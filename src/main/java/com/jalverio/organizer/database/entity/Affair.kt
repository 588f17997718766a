/*
 * Room entity for rows of the affair table, which affair_items and affairreminder reference by id.
 */
package com.jalverio.organizer.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room generate the key on insert.
 */
@Entity(tableName = "affair")
data class Affair (
		@PrimaryKey(autoGenerate = true)
		var id: Long = 0,
		val title: String,
		@ColumnInfo(name = "category")
		val categoryId: Long? = null,
		val isActive: Boolean,
		val backgroundIndex: Int = -1
)
