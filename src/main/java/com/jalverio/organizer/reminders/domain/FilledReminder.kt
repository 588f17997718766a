/*
 * Reminder with data; every field except id and content is a mutable var.
 */
package com.jalverio.organizer.reminders.domain

data class FilledReminder(
    val id: Long,
    val content: String,
    var date: Long,
    var intervalBefore: Long,
    var isActive: Boolean = true,
    var isRepeated: Boolean,
    var repeatInterval: Int
) : Reminder()
