package com.jalverio.organizer.database.entity

import android.arch.persistence.room.Entity
import android.arch.persistence.room.ForeignKey

/**
 * The composite key allows each affair-reminder pair only once, and both ids must already exist.
 * The id field is an ordinary column.
 */
@Entity(tableName = "affair_reminders",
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
