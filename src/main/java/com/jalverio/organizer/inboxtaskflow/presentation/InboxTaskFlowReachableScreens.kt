/*
 * Lets the flow obtain the chat screen for a task and companion.
 */
package com.jalverio.organizer.inboxtaskflow.presentation

import ru.terrakok.cicerone.android.support.SupportAppScreen

interface InboxTaskFlowReachableScreens {
    fun chatFlow(taskId: Long, companionId: Long): SupportAppScreen
}
