/*
 * Declares the data source ReminderListInteractorImpl reads: active and completed reminder lists
 * paired with affair ids, and id lookups by content.
 */
package com.jalverio.organizer.remindersflow.domain

interface ReminderListRepository {
    suspend fun getActiveReminderList(): List<FilledReminderWithAffairId>
    suspend fun getCompletedReminderList(): List<FilledReminderWithAffairId>
    suspend fun getIdByContent(content: String): List<Long>
    suspend fun getCompleteIdByContentReminder(content: String, isActive: Boolean):List<Long>
}
