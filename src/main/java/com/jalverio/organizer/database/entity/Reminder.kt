package com.jalverio.organizer.database.entity

/**
 * repeatInterval has no default, so it must be given even when isRepeated is false.
 */
data class Reminder(
    val id: Long = 0,
    val content: String,
    val date: Long,
    val intervalBefore: Long,
    val isActive: Boolean = true,
    val isRepeated: Boolean,
    val repeatInterval: Int
)
