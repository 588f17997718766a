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

/**
 * isActive is not passed, so the entity's own default applies whatever the reminder holds.
 */
fun FilledReminder.toReminderEntity(): Reminder {
    return Reminder(
        id = id,
        content = content,
        date = date,
        intervalBefore = intervalBefore,
        isRepeated = isRepeated,
        repeatInterval = repeatInterval
    )
}
