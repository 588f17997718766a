package com.order.keepnote.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Stored in the reminders table; noteId stays -1 unless a note id is passed.
 */
@Entity(tableName = "reminders")
data class Reminder(
    @PrimaryKey
    val id: Long = 0,
    var name: String = "",
    var time: Date,
    val noteId: Long = -1
)
