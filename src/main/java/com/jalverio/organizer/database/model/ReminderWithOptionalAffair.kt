/*
 * Holds one reminder's fields with a nullable Affair as one immutable value.
 */
package com.jalverio.organizer.database.model

import com.jalverio.organizer.database.entity.Affair

/**
 * Being a data class, equality and copy cover all seven properties, affair included.
 */
data class ReminderWithOptionalAffair(
    val reminderId: Long,
    val content: String,
    val date: Long,
    val repeatInterval: Int,
    val isActive: Boolean,
    val isRepeated: Boolean,
    val affair: Affair?
)
