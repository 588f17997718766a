/*
 * Room entity for one row of affair_items, linked to its parent Affair through the affair_id
 * column.
 */
package com.jalverio.organizer.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Room enforces this foreign key, so affairId, which defaults to 0, must be set to an existing
 * Affair id before inserting.
 */
@Entity(tableName = "affair_items",
		foreignKeys = [ForeignKey(entity = Affair::class,
				parentColumns = ["id"],
				childColumns = ["affair_id"])])
data class AffairItem(
		@PrimaryKey(autoGenerate = true)
		var id: Long = 0,
		val checked: Boolean,
		val text: String,
		@ColumnInfo(name = "affair_id")
		var affairId: Long = 0,
		val orderNumber: Int
)
