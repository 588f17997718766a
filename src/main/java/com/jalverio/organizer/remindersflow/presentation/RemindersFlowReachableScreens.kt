/*
 * Factory contract for the Cicerone screens that the reminders flow can open, each keyed by an id.
 */
package com.jalverio.organizer.remindersflow.presentation

import ru.terrakok.cicerone.android.support.SupportAppScreen

interface RemindersFlowReachableScreens {
	fun  affairFlow (affairId: Long): SupportAppScreen
	fun  reminderFlow (reminderId: Long): SupportAppScreen
}
