/*
 * Deletes a reminder through the repository, then notifies listeners over broadcast channels.
 */
package com.jalverio.organizer.reminders.domain

import javax.inject.Inject

class DeleteReminderUseCaseImpl @Inject constructor(
    private val repository: DeleteReminderRepository,
    private val remindersChangesChannel: RemindersChangesChannel,
    private val affairReminderChangesChannel: AffairReminderChangesChannel
) : DeleteReminderUseCase {

    override suspend fun execute(reminderId: Long, isAffairReminder: Boolean) {
        // A zero id is skipped: no deletion, no alarm or notification removal, no affair
        // broadcast.
        if (reminderId == 0L) return
        repository.deleteReminder(reminderId)
        repository.removeReminderAlarm(reminderId)
        repository.removeReminderNotification(reminderId)
        if (isAffairReminder) affairReminderChangesChannel.send(Unit)
    }

    /**
     * Unaffected by execute's zero-id early return, so the reminders broadcast still goes out.
     */
    override suspend fun onPostExecute() {
        remindersChangesChannel.send(Unit)
    }
}
