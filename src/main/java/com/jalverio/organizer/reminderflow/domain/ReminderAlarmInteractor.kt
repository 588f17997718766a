/*
 * Contract for handling a fired alarm for a reminder, given its id.
 */
package com.jalverio.organizer.reminderflow.domain

interface ReminderAlarmInteractor {
    fun processReminder(reminderId: Long)
}
