/*
 * Navigation targets the calendar flow can open, as Cicerone screens for an affair or a reminder.
 */
package com.jalverio.organizer.calendarflow.presentation

import ru.terrakok.cicerone.android.support.SupportAppScreen

interface CalendarFlowReachableScreens {

    fun affairFlow(affairId: Long): SupportAppScreen
    fun reminderFlow(reminderId: Long): SupportAppScreen
    fun reminderFlow(reminderId: Long, selectedDate: String): SupportAppScreen

}
