package com.jalverio.organizer.reminderflow.presentation

import com.jalverio.organizer.reminders.domain.FilledReminder
import org.threeten.bp.ZoneId

/**
 * The selected date and time are read in the device's current time zone, then stored as epoch
 * milliseconds.
 */
fun ReminderViewModel.toFilledReminder(id: Long): FilledReminder = FilledReminder(
    id = id,
    content = content,
    triggerTime = selectedDate.atTime(selectedTime)
        .atZone(ZoneId.systemDefault())
        .toInstant()
        .toEpochMilli(),
    intervalBefore = intervalBefore,
    isRepeated = repeated,
    repeatInterval = repeatInterval
)
