package com.jalverio.organizer.database.entity

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * An id of 0 lets Room assign one on insert; categoryId has no foreign key.
 */
@Entity(tableName = "affairs")
data class Affair (
		@PrimaryKey(autoGenerate = true)
		var id: Long = 0,
		val title: String,
		val categoryId: Long? = null,
		val isActive: Boolean,
		val backgroundIndex: Int = -1
)
