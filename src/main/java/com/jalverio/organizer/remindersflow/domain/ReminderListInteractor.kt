/*
 * Declares suspending queries for reminder lists and id lookups.
 */
package com.jalverio.organizer.remindersflow.domain

interface ReminderListInteractor {
    /**
     * ReminderListInteractorImpl accepts only 0 (active) or 1 (completed) and throws for any other
     * value.
     */
    suspend fun getReminderList(remindersType: Int): List<FilledReminderWithAffairId>
    suspend fun getIdByContent(content: String): List<Long>
    suspend fun getCompleteIdByContentReminder(content:String, isActive: Boolean):List<Long>
}
