package com.jalverio.organizer.database.entity

/**
 * Only id, publicId and changesSent have defaults, so every other field must be passed when
 * constructing.
 */
data class OutboxTask(
    val id: Long = 0,
    val publicId: Long? = null,
    val assigneeEmail: String?,
    val title: String,
    val isActive: Boolean,
    val categoryId: Long?,
    val backgroundIndex: Int,
    val hasUpdates: Boolean,
    val hasNewMessages: Boolean,
    val changesSent: Boolean = true
)
