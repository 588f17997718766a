/*
 * Room join entity that pairs affairs with reminders, one row per pair.
 */
package com.jalverio.organizer.database.entity

import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * The composite key rejects a duplicate affairId and reminderId pair, and each id must match an
 * existing Affair or Reminder row.
 */
@Entity(tableName = "affairreminder",
		primaryKeys = ["affairId", "reminderId"],
		foreignKeys = [
			(ForeignKey(entity = Affair::class,
					parentColumns = ["id"],
					childColumns = ["affairId"])),
			(ForeignKey(entity = Reminder::class,
					parentColumns = ["id"],
					childColumns = ["reminderId"]))
		])
data class AffairReminder(
		val id: Long = 0,
		val affairId: Long,
		val reminderId: Long
)
