/*
 * Room entity for the reminder table, holding a text, a date, an interval before, and repeat
 * settings.
 */
package com.jalverio.organizer.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Three properties use other column names: content is description, intervalBefore is timestamp and
 * repeatInterval is interval. SQL must use those names.
 */
@Entity(tableName = "reminder")
data class Reminder(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "description")
    val content: String,
    val date: Long,
    @ColumnInfo(name = "timestamp")
    val intervalBefore: Long,
    val isActive: Boolean = true,
    val isRepeated: Boolean,
    @ColumnInfo(name = "interval")
    val repeatInterval: Int
)
