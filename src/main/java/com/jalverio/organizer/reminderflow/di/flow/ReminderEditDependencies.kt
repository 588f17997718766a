/*
 * Lists what ReminderEditComponent may draw from its parent: three qualified Long ids, the
 * reminder and speech recognition interactors, the input connection holder, the delete use case
 * and an optional selected date.
 */
package com.jalverio.organizer.reminderflow.di.flow

import com.jalverio.organizer.common.di.ScreenDependencies
import com.jalverio.organizer.reminderflow.domain.ReminderInteractor
import com.jalverio.organizer.reminders.domain.DeleteReminderUseCase
import com.jalverio.organizer.textprocessing.data.InputConnectionHolder
import com.jalverio.organizer.textprocessing.domain.SpeechRecognitionInteractor

import org.threeten.bp.LocalDate

interface ReminderEditDependencies :
    ScreenDependencies {

    @Ids.ReminderId
    fun reminderId(): Long

    @Ids.AffairId
    fun affairId(): Long

    @Ids.AffairReminderId
    fun affairReminderId(): Long

    fun reminderInteractor(): ReminderInteractor

    fun speechRecognitionInteractor(): SpeechRecognitionInteractor

    fun inputConnectionHolder(): InputConnectionHolder

    fun deleteReminderUseCase(): DeleteReminderUseCase

    /**
     * Null when the flow fragment was started with an empty date string.
     */
    fun selectedDate(): LocalDate?
}
