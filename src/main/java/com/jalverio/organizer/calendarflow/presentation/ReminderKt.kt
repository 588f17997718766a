/*
 * Converts a ReminderWithOptionalAffair into a Reminder, copying its id, content and affair but
 * taking the date-time from the caller.
 */
package com.jalverio.organizer.calendarflow.presentation

import com.jalverio.organizer.database.model.ReminderWithOptionalAffair
import org.threeten.bp.LocalDateTime

fun ReminderWithOptionalAffair.toReminder(reminderDateTime: LocalDateTime) =
    Reminder(
        id = reminderId,
        content = content,
        dateTime = reminderDateTime,
        affair = affair
    )
