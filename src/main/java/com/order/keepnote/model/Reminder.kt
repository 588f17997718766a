/*
 * Room entity for the reminders table; its time field is stored in the reminderDate column, and
 * noteId defaults to -1.
 */
package com.order.keepnote.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "reminders")
data class Reminder(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    var name: String = "",
    @ColumnInfo(name = "reminderDate")
    var time: Date,
    val noteId: Long = -1
)
