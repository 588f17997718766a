/*
 * Holds the editable form state of a reminder, filled from a FilledReminder by init and turned
 * back into one by toFilledReminder, with dates and times read in the device's default zone.
 */
package com.jalverio.organizer.reminderflow.presentation

import com.jalverio.organizer.reminders.domain.FilledReminder
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId

data class ReminderViewModel(
    var content: String = "",
    var selectedDate: LocalDate = LocalDate.now(),
    var selectedTime: LocalTime = LocalTime.now(),
    var timeSelected: Boolean = false,
    var intervalSelected: Boolean = false,
    var repeated: Boolean = false,
    var repeatInterval: Int = 1,
    var intervalBefore: Long = 0,
    var primaryContent: String = ""
) {
    /**
     * Resets only the form inputs, so selectedDate, repeatInterval, intervalBefore and
     * primaryContent keep their values.
     */
    fun clear() {
        content = ""
        selectedTime = LocalTime.now()
        timeSelected = false
        intervalSelected = false
        repeated = false
    }

    fun getTimeStamp(): Long {
        val dateParam = LocalDateTime.of(selectedDate, selectedTime)
        val zoneId = ZoneId.systemDefault()
        // A local time that falls in a daylight-saving gap is moved later by the length of the
        // gap, so the result may not match the picked time.
        return dateParam.atZone(zoneId).toInstant().toEpochMilli()
    }

    fun init(reminder: FilledReminder) {
        primaryContent = reminder.content
        content = reminder.content
        // Splits the epoch milliseconds into a local date and time, for example 0 in a UTC zone
        // gives 1970-01-01 and 00:00.
        val localDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(reminder.date), ZoneId.systemDefault())
        selectedDate = localDateTime.toLocalDate()
        selectedTime = localDateTime.toLocalTime()
        timeSelected = true
        // 14 and 66 are treated as unset repeat interval and interval before
        if (reminder.repeatInterval == 14 || reminder.intervalBefore == 66L) {
            repeated = false
            intervalSelected = false
        } else {
            intervalSelected = true
            repeated = reminder.isRepeated
        }
        // Copied even when the branch above cleared both flags, so toFilledReminder writes the
        // same values back.
        repeatInterval = reminder.repeatInterval
        intervalBefore = reminder.intervalBefore
    }

    fun toFilledReminder(id: Long): FilledReminder = FilledReminder(
        id = id,
        content = content,
        date = selectedDate.atTime(selectedTime)
            .atZone(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli(),
        intervalBefore = intervalBefore,
        isRepeated = repeated,
        repeatInterval = repeatInterval
    )
}
