package com.jalverio.organizer.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Any query must use the snake_case column names set below, while title keeps its property name.
 * An id of 0 makes Room assign a new key on insert. publicId starts as null, and changesSent is
 * true unless the caller sets it.
 */
@Entity(tableName = "OUTBOX_TASKS")
data class OutboxTask(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "public_id")
    val publicId: Long? = null,
    @ColumnInfo(name = "assignee_email")
    val assigneeEmail: String?,
    val title: String,
    @ColumnInfo(name = "is_active")
    val isActive: Boolean,
    @ColumnInfo(name = "category_id")
    val categoryId: Long?,
    @ColumnInfo(name = "background_index")
    val backgroundIndex: Int,
    @ColumnInfo(name = "has_updates")
    val hasUpdates: Boolean,
    @ColumnInfo(name = "has_new_messages")
    val hasNewMessages: Boolean,
    @ColumnInfo(name = "changes_sent")
    val changesSent: Boolean = true
)
