/*
 * Declares the Cicerone screens this flow can open; the chat screen takes a task id and a
 * companion id.
 */
package com.jalverio.organizer.outboxtaskflow.presentation

import ru.terrakok.cicerone.android.support.SupportAppScreen

interface OutboxTaskFlowReachableScreens {

    fun tasksFlow(): SupportAppScreen
    fun contactsFlow(): SupportAppScreen
    fun chatFlow(taskId: Long, companionId: Long): SupportAppScreen

}
