/*
 * Declares the reminder flow screen this flow can open, built from three ids.
 */
package com.jalverio.organizer.affairflow.presentation

import ru.terrakok.cicerone.android.support.SupportAppScreen

interface AffairFlowReachableScreens {

    fun reminderFlow(affairId: Long, reminderId: Long, affairReminderId: Long): SupportAppScreen
}
