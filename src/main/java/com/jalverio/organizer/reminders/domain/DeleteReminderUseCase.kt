/*
 * Deletion contract: execute removes one reminder, onPostExecute then announces the change.
 */
package com.jalverio.organizer.reminders.domain

interface DeleteReminderUseCase {
    suspend fun execute(reminderId: Long, isAffairReminder: Boolean)

    suspend fun onPostExecute()
}
