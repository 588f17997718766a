/*
 * Room entity for rows of the OUTBOX_TASKS_ITEMS table, each holding a text, a status code and an
 * optional done date, and linked to a task through taskId.
 */
package com.jalverio.organizer.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import org.threeten.bp.ZonedDateTime

/**
 * status and taskId default to 0. No foreign key is declared, so Room does not check taskId. Room
 * can store doneDate only if a ZonedDateTime type converter is registered.
 */
@Entity(tableName = "OUTBOX_TASKS_ITEMS")
data class OutboxTaskItem(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "public_id")
    val publicId: Long? = null,
    val text: String,
    val status: Int = 0,
    @ColumnInfo(name = "task_id")
    var taskId: Long = 0,
    @ColumnInfo(name = "has_new_messages")
    val hasNewMessages: Boolean,
    @ColumnInfo(name = "done_date")
    val doneDate: ZonedDateTime?
)
