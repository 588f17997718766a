/*
 * Copies each of a reminder's seven fields one to one between the database entity and the domain
 * FilledReminder. Converting in one direction and back again therefore gives the same values.
 */
package com.jalverio.organizer.database.mapper

import com.jalverio.organizer.database.entity.Reminder
import com.jalverio.organizer.reminders.domain.FilledReminder

fun Reminder.toFilledReminder(): FilledReminder {
    return FilledReminder(
        id = id,
        content = content,
        date = date,
        intervalBefore = intervalBefore,
        isActive = isActive,
        isRepeated = isRepeated,
        repeatInterval = repeatInterval
    )
}

fun FilledReminder.toReminderEntity(): Reminder {
    return Reminder(
        id = id,
        content = content,
        date = date,
        intervalBefore = intervalBefore,
        isActive = isActive,
        isRepeated = isRepeated,
        repeatInterval = repeatInterval
    )
}
