/*
 * Supplies the navigation target for the reminders flow screen.
 */
package com.jalverio.organizer.reminderflow.presentation.flow

import ru.terrakok.cicerone.android.support.SupportAppScreen

interface ReminderFlowReachableScreens {
    fun remindersFlow(): SupportAppScreen
}
