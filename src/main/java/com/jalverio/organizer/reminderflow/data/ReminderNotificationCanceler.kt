/*
 * Contract for dismissing a shown reminder notification by reminder id.
 */
package com.jalverio.organizer.reminderflow.data

interface ReminderNotificationCanceler {
    fun cancelReminderNotification(reminderId: Long)
}
