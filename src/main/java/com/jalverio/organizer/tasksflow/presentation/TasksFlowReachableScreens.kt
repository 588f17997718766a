/*
 * Lists the screens the tasks flow can open, each built as a Cicerone SupportAppScreen from the
 * ids it needs.
 */
package com.jalverio.organizer.tasksflow.presentation

import ru.terrakok.cicerone.android.support.SupportAppScreen

interface TasksFlowReachableScreens {
    fun contactsTaskFlow(): SupportAppScreen
    fun outboxTaskFlow(taskPublicId: Long, contactName: String = "", needOpenAfter: Boolean = true): SupportAppScreen
    fun inboxTaskFlow(taskId: Long): SupportAppScreen
    fun chatFlow(taskId: Long, companionId: Long, taskPrivateId: Long): SupportAppScreen
}
