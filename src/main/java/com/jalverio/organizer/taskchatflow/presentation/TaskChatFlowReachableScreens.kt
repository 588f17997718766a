/*
 * Declares the navigation targets that the task chat flow can open. Each is built as a Cicerone
 * SupportAppScreen from the data that screen needs, such as a task's public id, a file attachment
 * or a message to forward.
 */
package com.jalverio.organizer.taskchatflow.presentation

import com.jalverio.organizer.taskchatflow.domain.ChatTaskData
import com.jalverio.organizer.taskchatflow.domain.ChatUser
import com.jalverio.organizer.taskchatflow.domain.FileAttach
import com.jalverio.organizer.taskchatflow.domain.Message
import ru.terrakok.cicerone.android.support.SupportAppScreen

interface TaskChatFlowReachableScreens {
    fun outboxTaskFlow(
        taskPublicId: Long,
        contactName: String,
        needRunAfter: Boolean
    ): SupportAppScreen

    fun taskInfoFlow(
        task: ChatTaskData,
        companion: ChatUser,
        tasks: List<ChatTaskData>
    ): SupportAppScreen

    fun docViewFlow(file: FileAttach): SupportAppScreen

    fun contactsTaskFlow(forwardMsg: Message? = null): SupportAppScreen

    fun tasksFlow(): SupportAppScreen
}
